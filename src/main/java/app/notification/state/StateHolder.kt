package app.notification.state

import factories.Factory

/** A protobuf encoder's tables (firebase-encoders-proto ProtobufEncoder): object and value encoders by class, the fallback, and a kind. */
class StateHolder(
    val objectEncoders: Map<Any?, Any?>,
    val valueEncoders: Map<Any?, Any?>,
    val fallbackEncoder: Factory,
    val kind: Int,
)
