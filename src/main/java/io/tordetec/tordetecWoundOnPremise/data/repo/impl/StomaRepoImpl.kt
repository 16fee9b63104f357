/*
 * Builds and submits the stoma form for a patient: stoma types are loaded from the API or from
 * SharedMemory, ordered, and injected into the "stoma.json" asset form, which is handed to the
 * caller as JSON plus a map of every string resource. prepareStomaForEdit starts from the same
 * JSON and preselects the values of an existing WoundModel. createStoma and editStoma parse a
 * filled-in form back into request bodies. The form keys in the companion object tie these steps
 * together: the type checkbox key is the htGroup written as a string, and it is parsed back to the
 * wound typeId. Every returned Observable is subscribed on the IO scheduler.
 */
package io.tordetec.tordetecWoundOnPremise.data.repo.impl

import android.content.Context
import com.google.gson.Gson
import io.tordetec.tordetecWoundOnPremise.R
import io.tordetec.tordetecWoundOnPremise.api.API
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.AddNewWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.EditWoundRequestBody
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundModel
import io.tordetec.tordetecWoundOnPremise.data.pojo.wound.WoundTypeModel
import io.tordetec.tordetecWoundOnPremise.data.repo.StomaRepo
import io.tordetec.tordetecWoundOnPremise.storage.shared.SharedMemory
import io.tordetec.tordetecWoundOnPremise.utils.TordetecUtils
import io.tordetec.tordetecWoundOnPremise.utils.readFile
import io.tordetec.wizard.data.pojo.forms.Observations
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DatePicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Context supplies the language code, string resources, the assets file and the device UUID;
 * sharedMemory holds the cached stoma types that the non-update path of getStomaTypes reads.
 */
class StomaRepoImpl(
    private val context: Context,
    internal val gson: Gson,
    private val api: API,
    private val sharedMemory: SharedMemory,
) : StomaRepo {

    /**
     * With withUpdate the list comes from the API and is cached as a side effect; without it the
     * cached list is read lazily when subscribed. Both branches then get the same ordering.
     */
    override fun getStomaTypes(withUpdate: Boolean): Observable<List<WoundTypeModel>> {
        return (if (withUpdate) {
            // The language code is read from a string resource, so the server returns type texts
            // for the app's current locale.
            api.getStomaTypes(context.getString(R.string.LANGUAGE_CODE))
                .map {
                    // Saving inside map means the cache is only written after a successful API
                    // emission; an API error leaves the previous cache untouched.
                    sharedMemory.saveStomaTypes(it)

                    it
                }
        } else {
            Observable.fromCallable {
                sharedMemory.getStomaTypes()
            }
        })
            .map {
                // Sorts ascending by htGroup; sortedBy compares with compareValues, so entries
                // with a null htGroup come first.
                val result = it.sortedBy { it.htGroup }.toMutableList()

                // Moves the first entry whose htGroup equals STOMA_TYPE_UNSPECIFIED_HT_GROUP to
                // the end. Example: groups [21041, 30000, 3] sort to [3, 21041, 30000] and end as
                // [3, 30000, 21041]. Only the first match moves; a second entry with that group
                // stays in sorted position, and with no match the sorted list is returned as is.
                val idx = result.indexOfFirst {
                    it.htGroup == STOMA_TYPE_UNSPECIFIED_HT_GROUP
                }

                if (idx != -1) {
                    result.removeAt(idx).apply {
                        result.add(this)
                    }
                }

                result.toList()
            }
            .subscribeOn(Schedulers.io())

    }

    /**
     * Always uses the cached types, so getStomaTypes(withUpdate = true) must have filled
     * SharedMemory beforehand or the type picker gets whatever the cache returns.
     */
    override fun getStomaJson(): Observable<Pair<String, Map<String, String>>> {
        return getStomaTypes(withUpdate = false)
            .map { stomaTypes ->
                val formJson = context.assets.readFile("stoma.json")

                // Uses reflection over every field of R.string and resolves each by name, so the
                // map contains all app strings in the current locale, keyed by resource name.
                val strings =
                    R.string::class.java.declaredFields.associate {
                        it.name to context.getString(
                            context.resources.getIdentifier(
                                it.name, "string", context.packageName
                            )
                        )
                    }

                val model = gson.fromJson(formJson, Observations::class.java)

                // Walks first form, then the extension-fields FormPicker, then its stoma-type
                // entry, then that entry's first sub-component. Any missing step ends the chain
                // silently and the form is returned without types. The final cast expects that
                // sub-component to be a SelectBox.
                model.forms?.firstOrNull()?.components?.find {
                    it.component?.key == FORM_EXTENSION_FIELDS_KEY
                }?.let { it.component as FormPicker }?.values?.find {
                    it.key == FORM_STOMA_TYPE_PICKER_KEY
                }?.form?.components?.firstOrNull()?.let {
                    (it.component as SelectBox).values =
                        stomaTypes.map {
                            // Each type becomes an unchecked "check" option whose label is the
                            // type text and whose key is the htGroup as a string, e.g. htGroup 3
                            // gives key "3"; createStoma and editStoma later parse this key back
                            // to the typeId.
                            SelectBox.Value(
                                type = "check",
                                label = it.text,
                                key = it.htGroup?.toString(),
                                state = false
                            )
                        }
                }

                // The modified model is serialized again, so callers receive the form with the
                // type options already filled in.
                Pair(
                    gson.toJson(model),
                    strings
                )
            }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Starts from getStomaJson's output and marks the options that match the wound. Both calls
     * read the cached types, so the list used for the picker text matches the options injected
     * into the form.
     */
    override fun prepareStomaForEdit(wound: WoundModel): Observable<Pair<String, Map<String, String>>> {
        return getStomaTypes(withUpdate = false).flatMap { stomaTypes ->
            getStomaJson().map {
                val model = gson.fromJson(it.first, Observations::class.java)

                // Only the first form is modified, here and in every lookup below.
                model.forms?.getOrNull(0)?.label = "EDIT_STOMA"

                (model.forms?.getOrNull(0)?.components?.find {
                    it.component?.key == FORM_EXTENSION_FIELDS_KEY
                }?.component as FormPicker?)?.values?.forEach { formPickerValue ->
                    when (formPickerValue.key) {
                        FORM_STOMA_TYPE_PICKER_KEY -> {
                            // The picker's shown value is the text of the type whose htGroup
                            // equals wound.typeId, or an empty list when none matches.
                            formPickerValue.value = listOfNotNull(stomaTypes.find {
                                it.htGroup == wound.typeId
                            }?.text)
                            // Type options are matched by parsing the option key to Int; a key
                            // that is not a number never matches.
                            formPickerValue.form?.components?.forEach {
                                (it.component as SelectBox).values?.forEach { value ->
                                    if (value.key?.toIntOrNull() == wound.typeId) {
                                        value.state = true
                                    }
                                }
                            }
                        }
                        FORM_STOMA_POSITION_PICKER_KEY -> {
                            // Position, system, indication and replacement interval are single
                            // values matched against option labels by exact string equality.
                            formPickerValue.value = listOfNotNull(wound.extendedProperties?.stomaPosition)
                            formPickerValue.form?.components?.forEach {
                                (it.component as SelectBox).values?.forEach { value ->
                                    if (value.label == wound.extendedProperties?.stomaPosition) {
                                        value.state = true
                                    }
                                }
                            }
                        }
                        FORM_STOMA_SHAPE_PICKER_KEY -> {
                            // Shape is multi-valued: every option whose label appears in
                            // stomaShape is checked. Example: stomaShape ["round", "oval"] checks
                            // both options and sets the picker value to that list; a null
                            // stomaShape leaves the value null and nothing checked.
                            formPickerValue.value = wound.extendedProperties?.stomaShape?.toList()
                            formPickerValue.form?.components?.forEach {
                                (it.component as SelectBox).values?.forEach { value ->
                                    if (wound.extendedProperties?.stomaShape?.contains(value.label) == true) {
                                        value.state = true
                                    }
                                }
                            }
                        }
                        FORM_STOMA_SYSTEM_PICKER_KEY -> {
                            formPickerValue.value = listOfNotNull(wound.extendedProperties?.stomaSystem)
                            formPickerValue.form?.components?.forEach {
                                (it.component as SelectBox).values?.forEach { value ->
                                    if (value.label == wound.extendedProperties?.stomaSystem) {
                                        value.state = true
                                    }
                                }
                            }
                        }
                        FORM_INDICATION_PICKER_KEY -> {
                            formPickerValue.value = listOfNotNull(wound.extendedProperties?.indication)
                            formPickerValue.form?.components?.forEach {
                                (it.component as SelectBox).values?.forEach { value ->
                                    if (value.label == wound.extendedProperties?.indication) {
                                        value.state = true
                                    }
                                }
                            }
                        }
                    }
                }

                (model.forms?.getOrNull(0)?.components?.find {
                    // The stored appearance date is written as its decimal string; create and edit
                    // read it back with toLongOrNull, so the round trip keeps the number.
                    it.component?.key == FORM_SURGERY_DATE_KEY
                }?.component as DatePicker?)?.values?.firstOrNull()?.value = wound.appearanceDate?.toString()

                (model.forms?.getOrNull(0)?.components?.find {
                    // The replacement interval lives in a separate FormPicker, not in the
                    // extension fields, and is preselected the same way as the single-value
                    // pickers above.
                    it.component?.key == FORM_RECOMMENDED_PICKER_KEY
                }?.component as FormPicker?)?.values?.find {
                    it.key == FORM_RECOMMENDED_KEY
                }?.let {
                    it.value = listOfNotNull(wound.extendedProperties?.replacementInterval)
                    it.form?.components?.forEach {
                        (it.component as SelectBox).values?.forEach {
                            if (it.label == wound.extendedProperties?.replacementInterval) {
                                it.state = true
                            }
                        }
                    }
                }

                (model.forms?.getOrNull(0)?.components?.find {
                    it.component?.key == FORM_STOMA_NOTES_KEY
                }?.component as TextField?)?.values?.firstOrNull()?.value = wound.note

                val formJson = gson.toJson(model)

                // The strings map from getStomaJson is passed through unchanged.
                Pair(formJson , it.second)
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Parsing happens inside fromCallable, so malformed JSON surfaces as an error on the returned
     * Observable rather than as an exception from this call.
     */
    override fun createStoma(
        json: String,
        patientId: Long
    ): Observable<Unit> {
        return Observable.fromCallable {
            gson.fromJson(json, Observations::class.java)
        }.flatMap {
            val extensionFieldsComponent = it.forms?.getOrNull(0)?.components?.find {
                    it.component?.key == FORM_EXTENSION_FIELDS_KEY
                }
            // The casts here and below assume each component is present and of the expected type;
            // a missing component turns into a cast exception, which the stream delivers as an
            // error.
            val stomaTypeValue = (extensionFieldsComponent?.component as FormPicker).values?.find { it.key == FORM_STOMA_TYPE_PICKER_KEY }
            val stomaNoteComponent = it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_STOMA_NOTES_KEY }
            val stomaApplicationDateComponent = it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_SURGERY_DATE_KEY }

            // Taken when the form is submitted and sent as updateDate of the new wound.
            val time = System.currentTimeMillis()

            val deviceUuid = TordetecUtils.getUUID(context)

            // System, indication and recommended interval are optional and become null when
            // absent; only the first selected entry of each picker is used.
            val stomaSystemValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_SYSTEM_PICKER_KEY }?.value?.firstOrNull()
            // Position and shape are required: if either is missing, the lambda returns an error
            // Observable, so no request body is built and the API is never called.
            val stomaPositionValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_POSITION_PICKER_KEY }?.value?.firstOrNull() ?: run {
                return@flatMap Observable.error(Exception("stomaPosition is null"))
            }
            val stomaShapeValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_SHAPE_PICKER_KEY }?.value ?: run {
                return@flatMap Observable.error(Exception("stomaShape is null"))
            }
            val indicationValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_INDICATION_PICKER_KEY }?.value?.firstOrNull()
            val recommendedValue =  (it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_RECOMMENDED_PICKER_KEY }?.component as FormPicker).values?.find { it.key == FORM_RECOMMENDED_KEY }?.value?.firstOrNull()

            // schemaVersion records which layout of these extended properties was written.
            val extendedProperties = WoundModel.ExtendedProperties(
                stomaSystem = stomaSystemValue,
                stomaPosition = stomaPositionValue,
                stomaShape = stomaShapeValue,
                indication = indicationValue,
                replacementInterval = recommendedValue,
                schemaVersion = STOMA_SCHEMA_VERSION,
            )

            // typeId is the key of the first checked type option parsed to Int, null if nothing is
            // checked or the key is not numeric; appearanceDate is null if the date value is not a
            // plain number.
            Observable.just(
                AddNewWoundRequestBody(
                    typeId = (stomaTypeValue?.form?.components?.firstOrNull()?.component as SelectBox).values?.find { it.state == true }?.key?.toIntOrNull(),
                    patientId = patientId.toInt(),
                    note = (stomaNoteComponent?.component as TextField).values?.firstOrNull()?.value,
                    name = "New stoma",
                    appearanceDate = (stomaApplicationDateComponent?.component as DatePicker).values?.firstOrNull()?.value?.toLongOrNull(),
                    updateDate = time,
                    condition = null,
                    isActive = true,
                    deviceUuid = deviceUuid,
                    extendedProperties = extendedProperties,
                )
            )
        }.flatMap {
            // Only runs when the body was built; the API result is returned directly as
            // Observable<Unit>.
            api.createStoma(it)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Same parsing as createStoma, but the caller supplies updateDate, the body has no condition
     * field, and the request targets the existing woundId.
     */
    override fun editStoma(
        woundId: Long,
        updateDate: Long,
        json: String,
        patientId: Long
    ): Observable<Unit> {
        return Observable.fromCallable {
            gson.fromJson(json, Observations::class.java)
        }.flatMap {
            val extensionFieldsComponent = it.forms?.getOrNull(0)?.components?.find {
                it.component?.key == FORM_EXTENSION_FIELDS_KEY
            }
            val stomaTypeValue = (extensionFieldsComponent?.component as FormPicker).values?.find { it.key == FORM_STOMA_TYPE_PICKER_KEY }
            val stomaNoteComponent = it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_STOMA_NOTES_KEY }
            val stomaApplicationDateComponent = it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_SURGERY_DATE_KEY }

            val deviceUuid = TordetecUtils.getUUID(context)

            val stomaSystemValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_SYSTEM_PICKER_KEY }?.value?.firstOrNull()
            // As in createStoma, a missing position or shape stops the stream with an error before
            // any request is sent.
            val stomaPositionValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_POSITION_PICKER_KEY }?.value?.firstOrNull() ?: run {
                return@flatMap Observable.error(Exception("stomaPosition is null"))
            }
            val stomaShapeValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_STOMA_SHAPE_PICKER_KEY }?.value ?: run {
                return@flatMap Observable.error(Exception("stomaShape is null"))
            }
            val indicationValue =  extensionFieldsComponent.component.values?.find { it.key == FORM_INDICATION_PICKER_KEY }?.value?.firstOrNull()
            val recommendedValue =  (it.forms?.getOrNull(0)?.components?.find { it.component?.key == FORM_RECOMMENDED_PICKER_KEY }?.component as FormPicker).values?.find { it.key == FORM_RECOMMENDED_KEY }?.value?.firstOrNull()

            val extendedProperties = WoundModel.ExtendedProperties(
                stomaSystem = stomaSystemValue,
                stomaPosition = stomaPositionValue,
                stomaShape = stomaShapeValue,
                indication = indicationValue,
                replacementInterval = recommendedValue,
                schemaVersion = STOMA_SCHEMA_VERSION,
            )

            // The body mirrors the one built by createStoma so the same form yields the same
            // fields on edit.
            Observable.just(
                EditWoundRequestBody(
                    typeId = (stomaTypeValue?.form?.components?.firstOrNull()?.component as SelectBox).values?.find { it.state == true }?.key?.toIntOrNull(),
                    patientId = patientId.toInt(),
                    note = (stomaNoteComponent?.component as TextField).values?.firstOrNull()?.value,
                    name = "New stoma",
                    appearanceDate = (stomaApplicationDateComponent?.component as DatePicker).values?.firstOrNull()?.value?.toLongOrNull(),
                    updateDate = updateDate,
                    isActive = true,
                    deviceUuid = deviceUuid,
                    extendedProperties = extendedProperties,
                )
            )
        }.flatMap {
            // woundId is narrowed to Int for the API call; the following map turns whatever
            // editWound emits into Unit to match the declared return type.
            api.editWound(woundId.toInt(), it)
        }.map {
            // ignore
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * htGroup that getStomaTypes always moves to the end of the list.
         */
        private const val STOMA_TYPE_UNSPECIFIED_HT_GROUP = 21041

        /**
         * Component and picker keys looked up in the "stoma.json" form; they must match the keys
         * in that asset, otherwise lookups find nothing and fields stay empty or the casts fail.
         */
        private const val FORM_EXTENSION_FIELDS_KEY = "extensions_fields"
        private const val FORM_STOMA_TYPE_PICKER_KEY = "form_stoma_type"
        private const val FORM_STOMA_NOTES_KEY = "stoma_notes"
        private const val FORM_SURGERY_DATE_KEY = "stoma_surgery_date"
        private const val FORM_STOMA_POSITION_PICKER_KEY = "form_stoma_position"
        private const val FORM_STOMA_SHAPE_PICKER_KEY = "form_stoma_shape"
        private const val FORM_STOMA_SYSTEM_PICKER_KEY = "form_stoma_system"
        private const val FORM_INDICATION_PICKER_KEY = "form_indication"
        private const val FORM_RECOMMENDED_PICKER_KEY = "form_picker_recommended"
        private const val FORM_RECOMMENDED_KEY = "form_recommended"
        /**
         * Written into every created or edited stoma's extended properties.
         */
        private const val STOMA_SCHEMA_VERSION = "1.0"
    }

}
