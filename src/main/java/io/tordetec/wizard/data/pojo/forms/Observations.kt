/*
 * Gson-mapped model of an observations document: forms hold components, each wrapping a
 * BaseComponent subtype that stores its raw input and a derived resultValue list of display
 * strings. Every subtype overrides three hooks: two clear its raw input, and one rebuilds
 * resultValue from that input. clearAll and clearOne always run a clear hook first and then the
 * rebuild, so resultValue matches the cleared state. FormPicker nests whole forms of further
 * components and recurses into them when clearing and rebuilding. DependentComponent carries rule
 * data between components, and its then string maps to the Then enum.
 */
package io.tordetec.wizard.data.pojo.forms

import com.google.gson.annotations.SerializedName
import io.tordetec.wizard.utils.extentions.clearValue
import io.tordetec.wizard.utils.extentions.clearValues
import io.tordetec.wizard.utils.extentions.disableValue
import io.tordetec.wizard.utils.extentions.disableValues
import io.tordetec.wizard.utils.extentions.getValue
import java.io.Serializable

/**
 * Data model of Observations form json file.
 */
data class Observations(
    @SerializedName("forms") val forms: List<Form>? = null,
    @SerializedName("results") var results: List<Result>? = null,
    @SerializedName("schema_version") val schemaVersion: String? = null
): Serializable {

    companion object {

        /**
         * Picker scale value that Number.updateResultValue treats as having no unit, so no unit
         * text is added after the number.
         */
        const val SCALE_NONE = "none"
    }

    data class Form(
        @SerializedName("key") val key: String? = null,
        @SerializedName("label") var label: String? = null,
        @SerializedName("components") val components: List<Component>? = null
    ): Serializable {

        /**
         * The type string sits next to the component object; nothing in this model checks that the
         * two agree.
         */
        data class Component(
            @SerializedName("type") val type: String? = null,
            @SerializedName("component") val component: BaseComponent? = null,
        ): Serializable {

            /**
             * Base for every concrete component kind; its hooks do nothing here, so a plain
             * BaseComponent keeps whatever resultValue it was loaded with when cleared.
             */
            open class BaseComponent(
                @SerializedName("key") val key: String? = null,
                @SerializedName("type") val type: String? = null,
                @SerializedName("label") val label: String? = null,
                @SerializedName("isHidden") var isHidden: Boolean? = null,
                @SerializedName("resultValue") var resultValue: List<String>? = null,
                @SerializedName("dependentComponents") val dependentComponents: List<DependentComponent>? = null
            ) : Serializable {

                /**
                 * A hidden component reports nothing even if resultValue is filled, so hidden
                 * answers drop out of FormPicker.Value.updateValue; a null isHidden counts as
                 * visible.
                 */
                val selectedValues: List<String> get() = if (isHidden == true) emptyList() else resultValue.orEmpty()
                /**
                 * show and hide return the same instance so calls can be chained.
                 */
                fun show() = apply { isHidden = false }
                fun hide() = apply { isHidden = true }

                /**
                 * Template method: the subclass clear hook runs first and the rebuild second, and
                 * both act on this instance in place.
                 */
                fun clearAll(
                    exclude: String? = null,
                    translationMap: Map<String, String>,
                ) = apply {
                    clearValues(exclude)
                    updateResultValue(translationMap)
                }

                /**
                 * Same order as clearAll but limited to one entry key; exclude protects one key
                 * from clearing, and a null exclude protects nothing.
                 */
                fun clearOne(
                    key: String?,
                    exclude: String? = null,
                    translationMap: Map<String, String>
                ) = apply {
                    clearValue(key, exclude)
                    updateResultValue(translationMap)
                }

                open fun clearValues(exclude: String? = null) {}
                open fun clearValue(key: String?, exclude: String? = null) {}
                open fun updateResultValue(translationMap: Map<String, String>) {}

            }

            /**
             * Rule data attached to a component; the property is named whenProperty because when
             * is a Kotlin keyword, while the JSON key stays "when".
             */
            data class DependentComponent(
                @SerializedName("then") val then: String? = null,
                @SerializedName("when") val whenProperty: String? = null,
                @SerializedName("given") val given: String? = null,
                @SerializedName("action") val action: String? = null,
                @SerializedName("component") val component: String? = null,
                @SerializedName("componentField") val componentField: String? = null
            ): Serializable {

                enum class Then(val value: String) {

                    CLEAN_ALL("cleanAll"),
                    CLEAN_ONE("cleanOne"),
                    DISPLAY("display"),
                    VALUE("value");

                    companion object {
                        /**
                         * Exact, case-sensitive match on the JSON string; null or an unknown
                         * string gives null rather than an exception.
                         */
                        fun getByValue(value: String?): Then? = values().firstOrNull { it.value == value }
                    }
                }

                /**
                 * Null when then is missing or not one of the four known strings, so callers must
                 * handle a null rule kind.
                 */
                fun getThen(): Then? = Then.getByValue(then)
            }

            /**
             * Choice component whose entries carry an on/off state; resultValue lists the labels
             * of the entries that are on.
             */
            class SelectBox(
                key: String? = null,
                type: String? = null,
                label: String? = null,
                isHidden: Boolean? = null,
                resultValue: List<String>? = null,
                dependentComponents: List<DependentComponent>? = null,
                @SerializedName("values") var values: List<Value>? = null,
                @SerializedName("multiple") val multiple: Boolean? = null,
                @SerializedName("description") val description: String? = null,
            ) : Observations.Form.Component.BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                /**
                 * Looks the key up through the imported getValue extension on the entry list, and
                 * gives null when values is null.
                 */
                fun getValue(key: String?) = values?.getValue(key)

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // Entry-level clearing goes through the imported disableValues extension;
                    // updateResultValue then rebuilds from each entry's state flag.
                    values?.disableValues(exclude)
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.disableValue(key, exclude)
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Only entries whose state is exactly true count, and entries without a label
                    // are skipped; for A(true), B(false) and unlabeled C(true) the result is
                    // ["A"], and a null values list makes resultValue null.
                    resultValue = values?.filter { it.state == true }?.mapNotNull { it.label }
                }

                data class Value(
                    @SerializedName("key") val key: String? = null,
                    @SerializedName("type") val type: String? = null,
                    @SerializedName("label") val label: String? = null,
                    @SerializedName("state") var state: Boolean? = null,
                    @SerializedName("description") val description: String? = null
                ) : Serializable {

                    /**
                     * True only for the exact type string "switchState".
                     */
                    val isSwitchState get() = type == "switchState"
                }
            }

            /**
             * @see PickerType.FLOAT_POINT
             * @see PickerType.SEGMENT
             * @see PickerType.CIRCLE
             * @see Observations.SCALE_NONE
             */
            class Number(
                key: String? = null,
                type: String? = null,
                label: String? = null,
                isHidden: Boolean? = null,
                resultValue: List<String>? = null,
                dependentComponents: List<DependentComponent>? = null,
                @SerializedName("picker") val picker: Picker? = null,
                @SerializedName("pickerType") val pickerType: String? = null,
                @SerializedName("description") val description: String? = null
            ) : Observations.Form.Component.BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                /**
                 * Missing or unknown pickerType strings resolve to FLOAT_POINT, never null.
                 */
                fun getPickerType(): PickerType = PickerType.getByType(pickerType)

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // A non-null exclude equal to the picker key protects it; with a null exclude
                    // the value is always reset, and a missing picker makes the reset a no-op.
                    if (picker?.key == exclude && exclude != null) return
                    this.picker?.value = null
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    // Only the picker whose key matches is reset; a null key also matches a picker
                    // whose key is null.
                    if (picker?.key != key) return
                    if (picker?.key == exclude && exclude != null) return
                    this.picker?.value = null
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // With scale "cm" and a map giving "cm" to "centimetres", the suffix is "
                    // centimetres"; with no translation the suffix is a lone space, and the "none"
                    // scale gives no suffix.
                    val measurementUnit = if (picker?.scale == SCALE_NONE) String() else { (" " + (translationMap[picker?.scale] ?: "")) }
                    // Always a single-element list: value 12 gives ["12 centimetres"], and a null
                    // value still gives one string holding only the suffix.
                    resultValue = listOfNotNull("${picker?.value ?: ""}$measurementUnit")
                }

                /**
                 * Current number plus the unit key that is looked up in translationMap; value is
                 * null until set or after clearing.
                 */
                data class Picker(
                    @SerializedName("key") val key: String? = null,
                    @SerializedName("label") val label: String? = null,
                    @SerializedName("scale") val scale: String? = null,
                    @SerializedName("value") var value: Int? = null,
                    @SerializedName("validate") val validate: Validate? = null,
                    @SerializedName("placeholder") val placeholder: String? = null
                ): Serializable {

                    /**
                     * Optional bounds and message for the picker value; nothing in this model
                     * applies them.
                     */
                    data class Validate(
                        @SerializedName("max") val max: Int? = null,
                        @SerializedName("min") val min: Int? = null,
                        @SerializedName("customMessage") val customMessage: String? = null
                    ): Serializable
                }

                /**
                 * Unknown picker types fall back to [FLOAT_POINT].
                 */
                enum class PickerType(val type: String) {

                    SEGMENT("segment"),
                    CIRCLE("circle"),
                    FLOAT_POINT("floatPoint");

                    companion object {

                        /**
                         * A null type also falls back to FLOAT_POINT.
                         */
                        fun getByType(type: String?): PickerType = values().find { it.type == type } ?: FLOAT_POINT
                    }
                }
            }

            /**
             * Component whose entries each open a nested form; entry values hold answers collected
             * from that nested form, and the entry list is mutable so single entries can be
             * removed.
             */
            class FormPicker(
                key: String? = null,
                type: String? = null,
                label: String? = null,
                isHidden: Boolean? = null,
                resultValue: List<String>? = null,
                dependentComponents: List<DependentComponent>? = null,
                @SerializedName("values") val values: MutableList<Value>? = null,
                @SerializedName("multiple") val multiple: Boolean? = null
            ) : Observations.Form.Component.BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // Clears every entry regardless of exclude, and resets nested components with
                    // no exclude, so nothing inside is protected.
                    values?.forEach { value ->
                        value.value = emptyList()
                        // Nested components only lose their raw input here; their resultValue is
                        // rebuilt later by updateResultValue.
                        value.form?.components?.forEach { component ->
                            component.component?.clearValues()
                        }
                    }
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    // Only the first entry with the key is emptied and its nested form cleared,
                    // before the list is pruned.
                    values?.firstOrNull { it.key == key }?.apply {
                        value = emptyList()
                        form?.components?.forEach { component ->
                            component.component?.clearValues()
                        }
                    }
                    // Every entry with that key is then removed from the shared list, so the count
                    // of entries shrinks and the rebuilt resultValue has one string fewer.
                    values?.removeAll { it.key == key }
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // One string per entry, its answer list joined with ", ": entries ["a","b"]
                    // and null give ["a, b", ""]; it reads the stored lists as they are, so
                    // Value.updateValue must run first for them to hold nested answers.
                    resultValue = ArrayList(values?.map { it.value?.joinToString().orEmpty() } ?: emptyList())

                    // The top-level list is built first and nested components are rebuilt
                    // afterwards, so it does not depend on their new resultValue.
                    values?.forEach { value ->
                        value.form?.components?.forEach { component ->
                            component.component?.updateResultValue(translationMap)
                        }
                    }
                }

                /**
                 * One entry of a FormPicker: a nested form plus the answers gathered from it in
                 * value.
                 */
                data class Value(
                    @SerializedName("key") val key: String? = null,
                    @SerializedName("form") val form: Form? = null,
                    @SerializedName("label") val label: String? = null,
                    @SerializedName("value") var value: List<String>? = null,
                    @SerializedName("required") val required: Boolean? = null,
                    @SerializedName("placeholder") val placeholder: String? = null
                ): Serializable {

                    /**
                     * Nested form whose type decides how Value.updateValue stores the gathered
                     * answers.
                     */
                    data class Form(
                        @SerializedName("key") val key: String? = null,
                        @SerializedName("type") val type: String? = null,
                        @SerializedName("label") val label: String? = null,
                        @SerializedName("components") val components: List<Observations.Form.Component>? = null,
                        @SerializedName("dependentComponent") val dependentComponent: DependentComponent? = null
                    ): Serializable {

                        enum class Type(val value: String) {

                            THERAPY_FLOW("therapyFlow"),
                            WOUND_FLOW("woundFlow");

                            companion object {
                                /**
                                 * Unknown or null type strings give null, which leaves the entry
                                 * value unchanged in updateValue.
                                 */
                                fun getByValue(value: String?) = values().firstOrNull { it.value == value }
                            }
                        }

                        fun getType(): Type? = Type.getByValue(type)
                    }

                    fun updateValue(translationMap: Map<String, String>) {
                        val cache = mutableListOf<String>()
                        // Collects selectedValues of every nested component in order, so hidden
                        // components add nothing.
                        form?.components?.forEach { component ->
                            cache += component.component?.selectedValues ?: emptyList()
                        }

                        when (form?.getType()) {
                            // Therapy flow keeps each answer as its own list item.
                            Form.Type.THERAPY_FLOW -> value = cache
                            // Wound flow joins the answers into one string, translating each
                            // through the map or keeping it as is: ["red","dry"] with red mapped
                            // to Rot gives ["Rot, dry"].
                            Form.Type.WOUND_FLOW -> value = listOf(cache.joinToString { translationMap[it] ?: it })
                            else -> Unit
                        }
                    }
                }
            }

            /**
             * Value of this type will be text to user inputed.
             */
            class TextField(
                key: String? = null,
                type: String? = null,
                label: String? = null,
                isHidden: Boolean? = null,
                resultValue: List<String>? = null,
                dependentComponents: List<DependentComponent>? = null,
                @SerializedName("values") val values: List<Value>? = null,
                @SerializedName("multiple") val multiple: Boolean? = null
            ) : Observations.Form.Component.BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // Entry clearing is handled by the imported clearValues list extension, with
                    // the same exclude.
                    values?.clearValues(exclude)
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.clearValue(key, exclude)
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Entries with null text are dropped, so cleared entries vanish from
                    // resultValue; a null values list makes resultValue null.
                    resultValue = values?.mapNotNull { it.value }
                }

                data class Value(
                    @SerializedName("key") val key: String? = null,
                    @SerializedName("value") var value: String? = null,
                    @SerializedName("placeholder") val placeholder: String? = null
                ): Serializable
            }

            /**
             * For date values
             */
            class DatePicker(
                key: String? = null,
                type: String? = null,
                label: String? = null,
                isHidden: Boolean? = null,
                resultValue: List<String>? = null,
                dependentComponents: List<DependentComponent>? = null,
                @SerializedName("values") val values: List<Value>? = null
            ) : Observations.Form.Component.BaseComponent(
                key = key,
                type = type,
                label = label,
                isHidden = isHidden,
                resultValue = resultValue,
                dependentComponents = dependentComponents
            ), Serializable {

                override fun clearValues(exclude: String?) {
                    super.clearValues(exclude)
                    // Delegates to the same imported list extensions as TextField.
                    values?.clearValues(exclude)
                }

                override fun clearValue(key: String?, exclude: String?) {
                    super.clearValue(key, exclude)
                    values?.clearValue(key, exclude)
                }

                override fun updateResultValue(translationMap: Map<String, String>) {
                    super.updateResultValue(translationMap)
                    // Same rule as TextField: null dates are skipped and a null list gives a null
                    // resultValue.
                    resultValue = values?.mapNotNull { it.value }
                }

                data class Value(
                    @SerializedName("label") val label: String? = null,
                    @SerializedName("key") val key: String? = null,
                    @SerializedName("value") var value: String? = null
                ): Serializable
            }

            /**
             * JSON type strings for each concrete component kind; matching is on the exact text,
             * and TEXT_FIELD uses the all-lowercase "textfield".
             */
            enum class ComponentType(val type: String) {

                SELECT_BOX("selectBox"),
                NUMBER("number"),
                FORM_PICKER("formPicker"),
                TEXT_FIELD("textfield"),
                DATE_PICKER("datePicker");
            }
        }
    }

    /**
     * Result section with a title and title/description rows; results is a var so the whole list
     * can be replaced after loading.
     */
    data class Result(
        @SerializedName("title") val title: String? = null,
        @SerializedName("components") val components: List<Component>? = null
    ): Serializable {

        data class Component(
            @SerializedName("title") val title: String? = null,
            @SerializedName("description") val description: String? = null,
        ): Serializable
    }
}
