/*
 * Writes a BaseComponent as JSON using the fields of its concrete runtime class. The five known
 * subclasses go through a Gson instance that registers this serializer and ComponentDeserializer
 * for BaseComponent, so components nested inside them are handled the same way. Anything else,
 * including a plain BaseComponent, goes through baseGson.
 */
package io.tordetec.tordetecWoundOnPremise.utils.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import io.tordetec.tordetecWoundOnPremise.utils.gson.SerializableAsNullConverter
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.BaseComponent
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.DatePicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.FormPicker
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.Number
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.SelectBox
import io.tordetec.wizard.data.pojo.forms.Observations.Form.Component.TextField

import java.lang.reflect.Type

class ComponentSerializer : JsonSerializer<BaseComponent> {

    /**
     * Lazy, because creating it constructs a new ComponentSerializer and ComponentDeserializer,
     * which would otherwise each build their own instance at construction and recurse without end.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .registerTypeAdapter(BaseComponent::class.java, ComponentDeserializer())
            .registerTypeAdapter(BaseComponent::class.java, ComponentSerializer())
            .create()
    }

    /**
     * Without this class's own adapter, so a plain BaseComponent is serialized by reflection
     * instead of coming back here.
     */
    private val baseGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapterFactory(SerializableAsNullConverter())
            .create()
    }

    /**
     * Passing the concrete class rather than BaseComponent makes Gson write the subclass's own
     * fields and skip the adapter registered for BaseComponent, which prevents recursion.
     */
    override fun serialize(src: BaseComponent?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return when (src) {
            is SelectBox -> gson.toJsonTree(src, SelectBox::class.java)
            is Number -> gson.toJsonTree(src, Number::class.java)
            is FormPicker -> gson.toJsonTree(src, FormPicker::class.java)
            is TextField -> gson.toJsonTree(src, TextField::class.java)
            is DatePicker -> gson.toJsonTree(src, DatePicker::class.java)
            else -> baseGson.toJsonTree(src, BaseComponent::class.java)
        }
    }

}
