/*
 * Forwards to kotlinx.coroutines' Duration-based delay and to kotlinx-serialization's class
 * descriptor builder, spreading the type parameter array into the builder's vararg.
 */
package app.notification.state

import kotlin.time.Duration
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * describe is static for Java callers, while delay is a suspend member reached through the object.
 */
object ScratchMath {
    /** kotlinx.coroutines.delay(Duration). */
    suspend fun delay(duration: Duration) = kotlinx.coroutines.delay(duration)

    /** kotlinx-serialization's buildClassSerialDescriptor(serialName, *typeParameters, builderAction). */
    @JvmStatic
    fun describe(
        serialName: String,
        typeParameters: Array<SerialDescriptor>,
        builderAction: ClassSerialDescriptorBuilder.() -> Unit,
    ): SerialDescriptor = buildClassSerialDescriptor(serialName, *typeParameters, builderAction = builderAction)
}
