/*
 * Converts wizard observation forms between JSON and Observations objects with Gson, and builds a
 * readable summary of the entered answers. observationsToJson walks each form's components and
 * turns every answered one into a label/value pair, writing labels and known translatable values
 * as "${key}" placeholders. It then stores these pairs as results on the Observations and
 * serialises the whole object. The translation map and the observation JSON come from
 * WizardModuleBridge, and checkIsNewObservationsJson compares a local form JSON against the
 * bridge's copy.
 */
package io.tordetec.wizard.data.repo.impl

import android.content.Context
import com.google.gson.Gson
import io.tordetec.wizard.R
import io.tordetec.wizard.WizardModuleBridge
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.repo.FormsRepo
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class FormsRepoImpl(internal val gson: Gson,
                    private val context: Context,
                    private val wizardModuleBridge: WizardModuleBridge) : FormsRepo {
    override fun parseObservations(observationsJson: String): Observable<Observations> {
        // JSON that arrived escaped as a whole (it starts with {\") has every \" turned into "
        // before parsing; plain JSON is parsed as it is, so a quote escaped inside a value stays.
        // Parsing runs on the io scheduler.
        return Observable.fromCallable {
            val json = if (observationsJson.startsWith("{\\\"")) observationsJson.replace("\\\"", "\"") else observationsJson
            gson.fromJson(json, Observations::class.java)
        }
                .subscribeOn(Schedulers.io())
    }

    // Wraps a value into a "${...}" translation placeholder.
    private fun toKey(key: String): String {
        return "$\u007b$key\u007d"
    }

    /**
     * Mutates the passed observations by replacing its results. translationMap is only used
     * through containsKey: a value that is a key is written as a placeholder and never replaced by
     * its text. For example, with "dry" in the map, resultValue ["dry", "3cm"] becomes "${dry},
     * 3cm", since joinToString uses ", " by default.
     */
    override fun observationsToJson(observations: Observations, translationMap: Map<String, String>): Observable<String> {
        return Observable.fromCallable {
            val results = ArrayList<Observations.Result>()
            // Null forms give an empty results list. Every form adds one Result, even when none of
            // its components qualify.
            for (form in observations.forms ?: emptyList<Observations.Form>()) {
                val resultComponents = ArrayList<Observations.Result.Component>()
                for (formComponent in form.components ?: emptyList<Observations.Form.Component>()) {
                    // A picker value is summarised only when it has a non-empty value list and
                    // label and its nested form type is THERAPY_FLOW or WOUND_FLOW. A null nested
                    // form or any other type adds nothing.
                    if (formComponent.component is Observations.Form.Component.FormPicker) {
                        val componentInfo = formComponent.component

                        for (value in componentInfo.values ?: emptyList<Observations.Form.Component.FormPicker.Value>()) {

                            if (value.value != null && value.value!!.isNotEmpty()
                                    && value.label != null && value.label!!.isNotEmpty()) {
                                val labelKey = toKey(value.label!!)
                                when (value.form?.getType()) {
                                    Observations.Form.Component.FormPicker.Value.Form.Type.THERAPY_FLOW ->
                                        resultComponents.add(Observations.Result.Component(
                                                labelKey,
                                                value.value?.joinToString { if (translationMap.containsKey(it)) toKey(it) else it }))
                                    Observations.Form.Component.FormPicker.Value.Form.Type.WOUND_FLOW -> {

                                        val values = ArrayList<String>()
                                        for (formForValue in value.form.components ?: emptyList<Observations.Form.Component>()) {
                                            // The check is "== false", so a null nested component
                                            // or a null isHidden is skipped here. This differs
                                            // from the "!= true" test in
                                            // checkIsNewObservationsJson.
                                            if (formForValue.component?.isHidden == false) {
                                                if (formForValue.component is Observations.Form.Component.Number) {
                                                    // The number text is the picker value followed by "
                                                    // ${scale}", unless the scale is "none" or null. For
                                                    // example, value 4 with scale "cm" gives "4 ${cm}",
                                                    // and a missing value leaves only the scale part.
                                                    values.add((formForValue.component.picker?.value?.toString() ?: "") + (if (formForValue.component.picker?.scale == "none") ""
                                                    else formForValue.component.picker?.scale?.let { " " + toKey(it) } ?: ""))
                                                } else {
                                                    formForValue.component.resultValue?.let { values.addAll(it) }
                                                }
                                            }
                                        }
                                        // All visible nested entries, formatted numbers included,
                                        // are joined into one value under the picker value's
                                        // label.
                                        resultComponents.add(Observations.Result.Component(
                                                labelKey,
                                                values.joinToString { if (translationMap.containsKey(it)) toKey(it) else it }))


                                    }
                                    else -> {
                                    }
                                }
                            }
                        }

                    } else if (formComponent.component is Observations.Form.Component.Number) {
                        // A top-level Number needs a non-empty resultValue and either its own
                        // label or a picker label. Its output value is still built from
                        // picker.value, not from resultValue.
                        if (formComponent.component?.resultValue != null && formComponent.component?.resultValue?.isNotEmpty()!!
                                && (!(formComponent.component?.label ?: "").isEmpty()
                                        || (formComponent.component is Observations.Form.Component.Number && !formComponent.component
                                        .picker?.label.isNullOrEmpty()))) {

                            // The component's own label wins over the picker label.
                            val component = formComponent.component?.label?.let { toKey(it) } ?: formComponent.component.picker?.label?.let { toKey(it) }

                            // SEGMENT pickers always get "/10" instead of a scale, so value 7
                            // gives "7/10". Other pickers follow the same scale rule as nested
                            // numbers.
                            resultComponents.add(Observations.Result.Component(component,
                                    (formComponent.component.picker?.value?.toString() ?: "") +
                                            if (formComponent.component.getPickerType() == Observations.Form.Component.Number.PickerType.SEGMENT) "/10"
                                            else if (formComponent.component.picker?.scale == "none") ""
                                            else formComponent.component.picker?.scale?.let { " " + toKey(it) } ?: ""))
                        }
                    } else if (formComponent.component is Observations.Form.Component.TextField) {
                        // The label falls back to the component key. If both are null, the result
                        // label is null.
                        if (formComponent.component.resultValue != null && formComponent.component.resultValue?.isNotEmpty()!!) {
                            resultComponents.add(Observations.Result.Component(
                                    if (formComponent.component.label != null) toKey(formComponent.component.label!!)
                                    else formComponent.component.key?.let { toKey(it) },
                                    formComponent.component.resultValue?.joinToString { if (translationMap.containsKey(it)) toKey(it) else it }))
                        }
                    } else if (formComponent.component is Observations.Form.Component.SelectBox && formComponent.component.values?.firstOrNull()?.isSwitchState == true) {
                        // Only a SelectBox whose first value is flagged as a switch reaches this
                        // branch; other SelectBoxes fall through to the generic branch below. The
                        // value is "${yes}" only when the first value's state is true, so false or
                        // null state gives "${no}". Nothing is added if that first value has no
                        // label.
                        if (formComponent.component?.resultValue != null && formComponent.component?.resultValue?.isNotEmpty()!!)
                            toKey(
                                    if (formComponent.component.values?.firstOrNull()?.state == true)
                                        KEY_TRANSLATION_YES
                                    else
                                        KEY_TRANSLATION_NO)
                                    .let { stateKey ->
                                        formComponent.component.values?.firstOrNull()?.label?.let { toKey(it) }?.let {
                                            resultComponents.add(Observations.Result.Component(it, stateKey))
                                        }
                                    }

                    } else if (formComponent.component?.resultValue?.isNotEmpty() == true
                            && formComponent.component?.label?.isNotEmpty() == true){
                        // This generic branch covers any other component with a non-empty
                        // resultValue and a non-empty label.
                        resultComponents.add(Observations.Result.Component(formComponent.component?.label.let { toKey(it!!) },
                                formComponent.component?.resultValue?.joinToString { if (translationMap.containsKey(it)) toKey(it) else it }))

                    }
                }
                // The form label becomes a placeholder, or null when absent.
                results.add(Observations.Result(if (form.label != null) toKey(form.label!!) else null, resultComponents))
            }

            observations.results = results
            // The output carries the original forms as well as the rebuilt results.
            gson.toJson(observations)
        }
    }

    /**
     * An empty string from the bridge makes Gson parse the bundled R.string.observation resource
     * instead. Gson is given a raw HashMap class, so entries are whatever types Gson produces for
     * the JSON.
     */
    override fun getTranslationMap(): Observable<Map<String, String>> = wizardModuleBridge.getTranslationJson()
            .map { translationJson ->
                gson.fromJson(if (translationJson.isEmpty()) context.getString(R.string.observation) else translationJson, HashMap<String, String>().javaClass) as Map<String, String>
            }

    /**
     * Passes straight through to the bridge, subscribed on the io scheduler.
     */
    override fun getObservationJson(woundTypeId: String?, type: String) =
            wizardModuleBridge.getObservationJson(woundTypeId, type)
                    .subscribeOn(Schedulers.io())

    override fun showSaveInTodoButton(): Observable<Boolean> {
        return wizardModuleBridge.showSaveInTodoButton()
                .subscribeOn(Schedulers.io())
    }

    /**
     * Emits false when the schema versions differ. Otherwise it emits true only if both JSONs have
     * the same set of visible component keys. A Gson parse failure inside map reaches subscribers
     * as an error.
     */
    override fun checkIsNewObservationsJson(jsonForCheck: String, woundTypeId: String?, type: String): Observable<Boolean> {
        return getObservationJson(woundTypeId, type)
                .map {
                    val localFormWrapper = gson.fromJson(jsonForCheck, Observations::class.java)
                    val serverFormWrapper = gson.fromJson(it, Observations::class.java)

                    // The version test runs before any keys are collected, so mismatched versions
                    // skip the key comparison.
                    if (localFormWrapper.schemaVersion != serverFormWrapper.schemaVersion)
                        return@map false
                    val serverFormsComponents = HashSet<String>()
                    val localFormComponentKeys = HashSet<String>()

                    // Only top-level components of each form are collected; fields inside picker
                    // value forms are not compared. Components whose isHidden is null count as
                    // visible, and keys repeated across forms collapse into one set entry.
                    localFormWrapper.forms?.let {
                        it.forEach { form ->
                            form.components?.let {
                                it.forEach { component ->

                                    if (component.component?.isHidden != true)
                                        component.component?.let { component.component?.key?.let { localFormComponentKeys.add(it) } }
                                }
                            }
                        }
                    }
                    serverFormWrapper.forms?.let {
                        it.forEach { form ->
                            form.components?.let {
                                it.forEach { component ->

                                    if (component.component?.isHidden != true)
                                        component.component?.let { component.component?.key?.let { serverFormsComponents.add(it) } }
                                }
                            }
                        }
                    }
                    // Mutual containment means set equality. For example, local {a, b} against
                    // server {a, b, c} gives false.
                    localFormComponentKeys.containsAll(serverFormsComponents) && serverFormsComponents.containsAll(localFormComponentKeys)
                }
                .subscribeOn(Schedulers.io())
    }

    companion object {

        /**
         * Translation keys for the switch-state text, wrapped as "${yes}" and "${no}"
         * placeholders.
         */
        private const val KEY_TRANSLATION_YES = "yes"
        private const val KEY_TRANSLATION_NO = "no"
    }
}
