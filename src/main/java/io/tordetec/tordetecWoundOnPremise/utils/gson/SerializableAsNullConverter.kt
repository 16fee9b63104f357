/*
 * Gson adapter factory that writes null for fields marked with SerializeNull while still leaving
 * out nulls for the other declared fields. create returns no adapter for types without such
 * fields, so Gson moves on to its next factory. Otherwise the delegate adapter builds a JSON tree,
 * unmarked null members are removed, and the tree is written with null output switched on. Reading
 * goes straight to the delegate.
 */
package io.tordetec.tordetecWoundOnPremise.utils.gson

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SerializableAsNullConverter : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only fields declared on the raw type itself are scanned, so a marked field inherited
        // from a superclass is not found.
        val annotatedFields = type.rawType.declaredFields.filter { field ->
            field.declaredAnnotations.filterIsInstance<SerializeNull>().isNotEmpty()
        }
        // Each name becomes its JSON key, with the SerializedName value taking priority, so it
        // matches the member names in the delegate's tree.
        val fieldsToNull = annotatedFields.map { it.getAnnotation(SerializedName::class.java)?.value ?: it.name }
        if (fieldsToNull.isEmpty()) {
            return null
        }

        val allFields = type.rawType.declaredFields.map {
            it.getAnnotation(SerializedName::class.java)?.value ?: it.name
        }
        // Example: fields a and b with b marked gives notNullFields = [a], so a null a is dropped
        // and a null b is written.
        val notNullFields = allFields - fieldsToNull

        return object: TypeAdapter<T>() {
            /**
             * getDelegateAdapter skips this factory, so the delegate is the adapter Gson would use
             * without it; getAdapter would hand back this adapter again.
             */
            private val delegateAdapter = gson.getDelegateAdapter(this@SerializableAsNullConverter, type)
            private val elementAdapter = gson.getAdapter(JsonElement::class.java)
            override fun write(out: JsonWriter, value: T) {
                // A null value has no fields to keep; it is written as null, as any adapter does.
                if (value == null) {
                    out.nullValue()
                    return
                }
                with(delegateAdapter.toJsonTree(value)) {
                    asJsonObject.apply {
                        notNullFields.forEach { fieldToCheck ->
                            if (get(fieldToCheck) is JsonNull) {
                                remove(fieldToCheck)
                            }
                        }
                        // This forces the writer to emit the nulls left in the tree. The flag is
                        // set back afterwards, so an outer object keeps omitting its own nulls.
                        val serializeNulls = out.serializeNulls
                        out.setSerializeNulls(true)
                        elementAdapter.write(out, this)
                        out.setSerializeNulls(serializeNulls)
                    }
                }
            }

            override fun read(out: JsonReader): T? {
                return delegateAdapter.read(out)
            }
        }
    }
}
