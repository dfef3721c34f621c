/*
 * Finds kotlinx.serialization serializers for generic types. First each type argument gets its own
 * serializer; then the class's serializer is built from that list; finally a serializer can be
 * wrapped so that it also accepts null.
 */
package app.types

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import kotlinx.serialization.serializer
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier

// kotlinx.serialization's parametrized-serializer cache, under the names of the R8 output.

/** A serializable class (KClass). */
typealias ClassRef = KClass<Any>

/** kotlin.reflect.KType. */
typealias KType = kotlin.reflect.KType

/** EmptySerializersModule(). */
val DefaultTypeModule: SerializersModule = EmptySerializersModule()

/** The element-classifier lambda `{ types[0].classifier }`; [kind] is the R8 lambda index. */
class TypeArgsProvider(private val types: List<KType>, private val kind: Int) : () -> KClassifier? {
    // Reads only the first type argument; an empty list throws IndexOutOfBoundsException.
    override fun invoke(): KClassifier? = types[0].classifier
}

/**
 * With failOnMissing false, the first type without a serializer makes the whole call return null,
 * through a non-local return out of map. With failOnMissing true, serializer throws instead.
 * createKType looks up the class in an empty module and returns null for any exception raised
 * while building, such as a class without a serializer.
 */
object TypeUtils {
    /** SerializersModule.serializersForParameters: a serializer for each type, or null if one is missing and [failOnMissing] is false. */
    fun typesForParameters(module: SerializersModule, types: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? =
        types.map { type -> if (failOnMissing) module.serializer(type) else module.serializerOrNull(type) ?: return null }

    /** KClass.parametrizedSerializerOrNull: the class's serializer built from its type arguments' serializers, or null. */
    @OptIn(ExperimentalSerializationApi::class)
    fun createKType(classifier: ClassRef, types: List<KSerializer<Any?>>, argsProvider: () -> KClassifier?): KSerializer<Any?>? =
        runCatching { DefaultTypeModule.serializer(classifier, types, false) }.getOrNull()
}

/**
 * The cast lets nullable, which is declared for non-null serializers, apply to this Any?
 * serializer.
 */
object KTypeNullability {
    /** KSerializer.nullable. */
    fun makeNullable(serializer: KSerializer<Any?>): KSerializer<Any?> =
        @Suppress("UNCHECKED_CAST") (serializer as KSerializer<Any>).nullable
}
