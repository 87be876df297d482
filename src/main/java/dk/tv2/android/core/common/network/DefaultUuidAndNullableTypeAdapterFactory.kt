package dk.tv2.android.core.common.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.javaType

/**
 * Returns a [TypeAdapterFactory] that performs some kotlin-specific deserialization behavior.
 *
 * First, if kotlin metadata is available for a given deserialized type,
 * it will allow fields based on constructor's properties' nullability of their respective types; e.g:
 * ```
 * data class Foo(
 *     val x: String? = null,
 *     val y: Int,
 *     val z: Map<Long, Boolean?> = emptyMap()
 * )
 * ```
 * would deserialize as:
 * - field `x` optional of nullable type `String?`: default value if field is missing or `null`;
 * - field `y` non-optional of non-nullable type `Int`: error if field is missing or `null`;
 * - field `z` optional of non-nullable type `Map<Long, Boolean?>`: default value if field is missing,
 * `null` values among the map entries are fine.
 *
 * Secondly, if the field `targetFieldName` is missing or `null`, its constructor default value (e.g. a random UUID)
 * is used; without a default value this is an error, even for a nullable type. If not provided will default to "uuid".
 * ```
 * data class Rendition(
 *      val width: Int,
 *      val height: Int,
 *      val bitrate: Int,
 *      val mediaUrl: String,
 *      val uuid: UUID
 * )
 * ```
 */
class DefaultUuidAndNullableTypeAdapterFactory(private val targetFieldName : String = "uuid") : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {

        val rawType = type.rawType

        // Only classes carrying Kotlin metadata are handled; for any other class this returns
        // null, so Gson moves on to the next factory.
        val kClass = rawType.declaredAnnotations.firstNotNullOfOrNull { a -> if (a.annotationClass.qualifiedName == "kotlin.Metadata") rawType else null }
            ?.let { c -> c.kotlin as KClass<T> } ?: return null

        // Without a primary constructor there is nothing to call by parameter, so Gson's usual
        // handling is left in charge.
        val kConstructor: KFunction<T> = kClass.primaryConstructor ?: return null
        // The delegate is the adapter Gson would pick if this factory were absent, so calling it
        // from inside read and write never loops back here.
        val delegateAdapter = gson.getDelegateAdapter(this, type)

        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) {
                delegateAdapter.write(out, value)
            }

            override fun read(`in`: JsonReader): T {
                // The whole value is parsed into a tree first, so each constructor parameter can
                // look up its field by name whatever the field order.
                val jsonElem = JsonParser.parseReader(`in`)
                // Arrays, primitives and JSON null go straight to the delegate; only objects are
                // mapped onto the constructor.
                if (!jsonElem.isJsonObject) return delegateAdapter.fromJsonTree(jsonElem)

                val jsonObj = jsonElem.asJsonObject

                // Parameters left out of the map fall back to their constructor defaults in
                // callBy. Parameters without a name are skipped.
                val args = kConstructor.parameters.mapNotNull { param ->
                    val paramName = param.name ?: return@mapNotNull null
                    val field = rawType.declaredFields.find { f -> f.name == paramName }

                    // With @SerializedName, the main name is tried before the alternates, and the
                    // first one present in the JSON wins.
                    val possibleNames = field?.getAnnotation(SerializedName::class.java)
                        ?.let { nameAnnotation -> listOf(nameAnnotation.value) + nameAnnotation.alternate }
                        ?: listOf(paramName)

                    val paramJsonElement = possibleNames.mapNotNull { name -> jsonObj[name] }.firstOrNull()
                    // For the target field, a missing or null value never becomes an explicit
                    // null, even if the type is nullable: it needs a default or it fails.
                    if (paramName == targetFieldName) {

                        when {
                            paramJsonElement != null && !paramJsonElement.isJsonNull -> {
                                param to gson.fromJson(paramJsonElement, param.type.javaType)
                            }

                            // Leaving the parameter out of the map makes callBy use its default
                            // value, e.g. a random UUID.
                            param.isOptional -> {
                                // absent dispatch to param default value
                                null
                            }

                            else /* irretrievable required parameter */ -> throw JsonParseException("Missing or null required field '${paramName}'")
                        }


                    } else {
                        when {
                            paramJsonElement != null && !paramJsonElement.isJsonNull -> {
                                param to gson.fromJson(paramJsonElement, param.type.javaType)
                            }

                            // A default takes priority over null, so a nullable parameter with a
                            // default gets the default, not null.
                            param.isOptional -> {
                                // absent dispatch to param default value
                                null
                            }

                            // A nullable parameter with no default is passed an explicit null,
                            // since callBy needs a value for every parameter without a default.
                            param.type.isMarkedNullable -> {
                                param to null
                            }

                            else /* irretrievable required parameter */ -> throw JsonParseException("Missing or null required field '${paramName}'")
                        }

                    }
                }.toMap()

                val obj = kConstructor.callBy(args)

                // After construction, every non-nullable property is checked again, because values
                // built by Gson can still be null where Kotlin does not allow it.
                kClass.memberProperties.forEach { prop ->
                    if (!prop.returnType.isMarkedNullable && prop.get(obj) == null) {
                        throw JsonParseException("Value of non-nullable member [${prop.name}] cannot be null")
                    }
                }

                return obj
            }
        }
    }
}
