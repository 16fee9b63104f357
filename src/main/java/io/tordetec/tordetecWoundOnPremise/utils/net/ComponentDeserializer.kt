/*
 * Turns a JSON component object into the BaseComponent subclass named by its "type" string. Known
 * types are parsed into SelectBox, Number, FormPicker, TextField or DatePicker through a Gson
 * instance that has this deserializer and ComponentSerializer registered for BaseComponent, so
 * nested components are dispatched the same way. Unknown types fall back to a Gson instance
 * without these adapters and become a plain BaseComponent.
 */
package io.tordetec.tordetecWoundOnPremise.utils.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializableAsNullConverter
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.ComponentType
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DatePicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField

import java.lang.reflect.Type

class ComponentDeserializer : JsonDeserializer<BaseComponent> {

    /**
     * Lazy, because building it constructs another ComponentDeserializer and ComponentSerializer;
     * built eagerly, each new instance would build the next one without end. Only BaseComponent is
     * registered, so parsing into a concrete subclass does not come back to this method.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .registerTypeAdapter(BaseComponent::class.java, ComponentDeserializer())
            .registerTypeAdapter(BaseComponent::class.java, ComponentSerializer())
            .create()
    }

    /**
     * Holds no BaseComponent adapter, so the fallback is parsed by reflection rather than looping
     * back into deserialize.
     */
    private val baseGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .create()
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseComponent {
        val jsonObject: JsonObject = json.asJsonObject
        // The "type" value is compared with each ComponentType's type string to pick the target
        // class.
        return when (jsonObject.get("type").asString) {
            ComponentType.SELECT_BOX.type -> gson.fromJson(json, SelectBox::class.java)
            ComponentType.NUMBER.type -> gson.fromJson(json, Number::class.java)
            ComponentType.FORM_PICKER.type -> gson.fromJson(json, FormPicker::class.java)
            ComponentType.TEXT_FIELD.type -> gson.fromJson(json, TextField::class.java)
            ComponentType.DATE_PICKER.type -> gson.fromJson(json, DatePicker::class.java)
            else -> baseGson.fromJson(json, BaseComponent::class.java)
        }
    }
}
