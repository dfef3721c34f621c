package factories

import com.google.firebase.encoders.ObjectEncoder

/** firebase-encoders ObjectEncoder<Object>: the fallback encoder of a protobuf encoder (app/messaging/ComponentRegistry). */
interface Factory : ObjectEncoder<Any>
