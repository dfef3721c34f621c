/*
 * Centres owner state on half of the resolved packed size. It then builds a session, a token and a
 * press scope from resolved and passes the combined payload to one call.
 */
package app.ui.compose

class ResolveCoroutine(private val engine: u34ba.u31af) : suspend (u1168.u389c) -> Unit {

    override suspend fun invoke(resolved: u1168.u389c) {
        val owner = engine as u34ba.u1d2a
        val packed = (resolved as u1168.u158b).ಯ
        // the width sits in the high 32 bits of the packed size
        val center = app.jvm.u4ab.䁑((packed shr 32).toInt() / 2, u350c.ua0a.ཙ(packed) / 2)
        // For a packed width of 200 and a second component of 100, center packs 100 and 50, which
        // are unpacked the same way here.
        owner.㓍.㹒 = u11af.u31af.ᇧ((center shr 32).toInt(), u350c.u3049.ཙ(center))

        val sess = u34ba.u1b11(owner, null)
        val token = u1dbb.u389c(owner, 4)
        val pressScope = u3569.u120c(resolved)
        val payload = u3569.u3b64(resolved, sess, token, pressScope, null)
        u182e.u3174_2.㽴(payload)
    }
}
