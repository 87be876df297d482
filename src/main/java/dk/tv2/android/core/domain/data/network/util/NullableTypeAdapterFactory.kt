/*
 * Wraps Gson's usual adapter for Kotlin classes so that, after an object is read, each member
 * property whose type is not marked nullable is checked by reflection, and a JsonParseException is
 * thrown if any of them holds null. A class is treated as Kotlin when it carries the
 * kotlin.Metadata annotation. For any other type, create returns null and Gson moves on to its
 * other factories. Writing is passed to the delegate unchanged.
 */
package dk.tv2.android.core.domain.data.network.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

/**
 * Custom TypeAdapterFactory for gson that rejects Kotlin classes whose non-nullable
 * members end up null after deserialization.
 */
class NullableTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T?>? {
        // getDelegateAdapter skips this factory, so the wrapper gets the adapter Gson would
        // otherwise pick and does not call back into itself.
        val delegateAdapter: TypeAdapter<T?> = gson.getDelegateAdapter(this, type)

        // Annotations whose class has no qualified name are skipped.
        type.rawType.declaredAnnotations.forEach { it.annotationClass.qualifiedName ?: return@forEach
            if (it.annotationClass.qualifiedName == "kotlin.Metadata") { // Ensure that it's a kotlin class
                return object : TypeAdapter<T?>() {
                    override fun write(out: JsonWriter, value: T?) {
                        delegateAdapter.write(out, value)
                    }

                    override fun read(input: JsonReader): T? {
                        val value: T? = delegateAdapter.read(input)
                        // A JSON null comes back as null and is returned without any property
                        // check.
                        value?.let { nnValue ->
                            @Suppress("UNCHECKED_CAST")
                            val kc: KClass<Any> = (type.rawType as Class<Any>).kotlin
                            kc.memberProperties.forEach {
                                // Gson fills fields by reflection without going through Kotlin's
                                // null checks, so a missing or null JSON field can leave a
                                // non-nullable property null; this catches that case.
                                if (!it.returnType.isMarkedNullable && it.get(nnValue) == null) {
                                    throw JsonParseException("Value of non-nullable member [${it.name}] cannot be null")
                                }
                            }
                        }

                        return value
                    }

                }
            }
        }
        // Returning null tells Gson this factory does not handle the type.
        return null
    }

}
