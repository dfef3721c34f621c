/*
 * Uses payload in one of several ways depending on kind. Kinds 0 to 2 write it onto a receiver,
 * kind 4 wraps it in a new state object, and any other kind prefixes it to the string argument and
 * returns the result.
 */
package app.ui.compose

class TextLambda(private val payload: String, private val kind: Int) :
    Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0, 1, 2 -> applySemantics(arg as u1078.u1114)
            4 -> {
                val slot = arg as u3a07.u113c
                // the previous state has to be present
                val existing = slot.㬌 as u14ca.u31af
                return u14ca.u31af(payload)
            }

            else -> return payload + (arg as String)
        }
        return Unit
    }

    /**
     * Kind 0 also makes a second call with 5; kind 2 makes only the first call.
     */
    fun applySemantics(receiver: u1078.u1114) {
        when (kind) {
            0 -> {
                u1078.u38ee_2.Ẃ(receiver, payload)
                u1078.u38ee_2.ᴈ(receiver, 5)
            }

            1 -> u1078.u1b9d.ᠧ.㬌(receiver, payload)
            else -> u1078.u38ee_2.Ẃ(receiver, payload)
        }
    }
}
