/*
 * Serializable message with an sid, title, content and nav_id, where sid alone picks a
 * notification image resource; the companion object supplies a fixed list of eight sample
 * messages.
 */
package com.lorbetix.step.data.pojo.remoteconfig

import com.lorbetix.step.R
import kotlinx.serialization.Serializable

@Serializable
data class PollingMessage(
    val sid: Int,
    val title: String,
    val content: String,
    val nav_id: Int
) {

    /**
     * Worked out from sid on each read; title, content and nav_id are ignored. Example: sid 3
     * yields img_noti_cs, while 0, 8 or any negative sid falls through to the treasure chest
     * image.
     */
    val drawableResId: Int
        get() {
            return when (sid) {
                1 -> R.drawable.img_noti_walk1
                2 -> R.drawable.img_noti_walk2
                3 -> R.drawable.img_noti_cs
                4 -> R.drawable.img_noti_wl
                5 -> R.drawable.img_noti_game1
                // Sids 6 and 7 map to game3 and game2 in that order, not by number.
                6 -> R.drawable.img_noti_game3
                7 -> R.drawable.img_noti_game2
                else -> R.drawable.img_noti_treasure_chest
            }
        }

    companion object {
        /**
         * Sids 1 through 8 reach every branch of drawableResId once, the default included; the
         * eighth entry reuses nav_id 1.
         */
        val Test = listOf(
            PollingMessage(
                sid = 1,
                title = "title1",
                content = "content1",
                nav_id = 1
            ),
            PollingMessage(
                sid = 2,
                title = "title2",
                content = "content2",
                nav_id = 2
            ),
            PollingMessage(
                sid = 3,
                title = "title3",
                content = "content3",
                nav_id = 3
            ),
            PollingMessage(
                sid = 4,
                title = "title4",
                content = "content4",
                nav_id = 4
            ),
            PollingMessage(
                sid = 5,
                title = "title5",
                content = "content5",
                nav_id = 5
            ),
            PollingMessage(
                sid = 6,
                title = "title6",
                content = "content6",
                nav_id = 6
            ),
            PollingMessage(
                sid = 7,
                title = "title7",
                content = "content7",
                nav_id = 7
            ),
            PollingMessage(
                sid = 8,
                title = "title8",
                content = "content8",
                nav_id = 1
            )
        )
    }
}
