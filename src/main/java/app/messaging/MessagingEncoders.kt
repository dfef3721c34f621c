/*
 * Three Firebase ObjectEncoder factories whose encode writes nothing to the context, so any object
 * of their types encodes with no fields.
 */
package app.messaging

import com.google.firebase.encoders.ObjectEncoderContext
import factories.Factory

/** Encoder of the [ComponentRegistry] type (the encoded messaging message): it has no fields to write. */
object ServiceBinder : Factory {
    /**
     * obj is never inspected, so its content can't make encoding fail.
     */
    override fun encode(obj: Any, context: ObjectEncoderContext) {}
}

/** Encoder of events.Dispatcher (the messaging client event): it has no fields to write. */
object ServiceProvider : Factory {
    override fun encode(obj: Any, context: ObjectEncoderContext) {}
}

/** Encoder of events.Listener (the client-event extension): it has no fields to write. */
object EventBinder : Factory {
    override fun encode(obj: Any, context: ObjectEncoderContext) {}
}
