/*
 * Follows one pointer through a gesture and keeps its id and position on owner. The first down
 * sets both values. Each later event updates them from the tracked pointer or, if that pointer is
 * missing, from the first entry in the filtered batch. An empty filtered batch clears the tracked
 * pointer and ends the coroutine.
 */
package app.ui.compose

import u3569.ud2a

class RefreshCoroutine(private val owner: u34ba.ua0a) : suspend (u1168.u124c) -> Unit {
    override suspend fun invoke(ir: u1168.u124c) {
        val firstDown = ud2a.㹒(ir) as u1168.u38ee_2
        owner.㖋 = u1168.u37db(firstDown.㬌)
        owner.ཙ = u18a8.u3ab9(firstDown.㹒)
        while (true) {
            val event = com.mbridge.msdk.foundation.entity.u113c.Ẃ(ir) as u1168.ua0a
            val batch = event.㬌.filter { it.ᕹ }
            // keep following the tracked pointer, otherwise take the first pressed one
            val selected = batch.firstOrNull {
                val active = owner.㖋
                active != null && it.㬌 == active.㬌
            } ?: u1c03.u37db.`Ⅷ`(batch) as u1168.u38ee_2?
            if (selected != null) {
                owner.㖋 = u1168.u37db(selected.㬌)
                owner.ཙ = u18a8.u3ab9(selected.㹒)
            }
            // This is the only exit from the while(true) loop; without it the coroutine would wait
            // for events forever.
            if (batch.isEmpty()) {
                owner.㖋 = null
                return
            }
        }
    }
}
