package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx.serialization's ObjectSerializer("kotlin.Unit", Unit): the library's Unit.serializer(). */
class UnitObjectSerializer : KSerializer<Unit> by Unit.serializer()
