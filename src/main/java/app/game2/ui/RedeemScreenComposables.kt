/*
 * Packs many small two-argument functions into one class, where the constructor index picks the
 * behaviour each time invoke runs. Indices 0–7 and 9–20 treat the arguments as a composer and a
 * flags integer, and hand them to renderContent, which emits one fixed piece of UI per index.
 * Indices 21–23 turn a navigation object into a saved-state value. Index 24 and above serve as
 * fold steps over coroutine context elements, and index 25 goes through combineContext to reorder
 * an interceptor. The index is the only state and is read-only, so the shared companion instances
 * can be reused by any caller.
 */
package app.game2.ui

import android.os.Parcelable
import com.lorbetix.step.R
import com.roudikk.guia.savedstate.LifecycleManagerState
import com.roudikk.guia.savedstate.NavigatorState
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Two-argument lambda whose body is selected by [index]: composable content,
 * saver functions and coroutine context folds.
 */
class RedeemScreenComposables(val index: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

        /**
         * Emits the content for the current index into the given composer and returns nothing.
         * invoke only calls it with index 20 or an index from 0 to 19 other than 8. So the final
         * else branch is reached only by index 20.
         */
        fun renderContent(composer: u31fd.ua0a, changed: Int) {
            // Both values are read for every index before the when. Only branches 18 and 19 use
            // rowAlignment, while modifier is the base that the size, padding and layout calls in
            // most branches wrap.
            val rowAlignment = u316c.u113c.ⴞ
            val modifier = u37eb.ua0a.ཙ
            when (index) {
                0 -> {
                    // Every branch opens with this guard. When (changed and 0xb) equals 2 and
                    // composerImpl.ㇻ() is true, it calls ဎ() and returns before emitting anything.
                    // In every other case it falls through to the branch body.
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u2db6.u3abc.㹒(false, u649.u697.ᐵ, u11e4.u113c.㱸, u11e4.u113c.Ꮀ,
                            androidx.compose.foundation.layout.u1b46.㬌, composer, 28086, 0)
                }
    
                1 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Cases 1 and 2 make the same call, with ἅ(modifier, 32f) as the second
                    // argument. Only the third argument differs (ᴈ here, п in case 2), so an edit
                    // to one copy leaves the other as it was.
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u1c96.u37db.ᴈ, composer, 3504, 0)
                }
    
                2 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u1c96.u37db.п, composer, 3504, 0)
                }
    
                3 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Cases 3, 14, 18 and 19 build a layout node inline in one fixed order. First
                    // comes ಯ with a branch key, then the measure policy, then ಯ(-1323940314),
                    // then reads of the hash and the local map. After that, ᄾ(nodeFactory) runs
                    // when ဎ is true, or ℴ() runs otherwise.
                    val composerImpl = composer as u31fd.u1109
                    composerImpl.ಯ(-483455358)
                    val measurePolicy = u13b9.u1b9d.㬌(u13b9.u392c_2.㹒, u316c.u113c.㓍, composerImpl)
                    composerImpl.ಯ(-1323940314)
                    val compositeKeyHash = composerImpl.㧳
                    val localMap = composerImpl.䁑()
                    val nodeFactory = u625.u392c_2.ཙ
                    val skippableUpdate = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                    // When composerImpl.㬌 is not a u31fd.u1b46, ᛅ() is called. The code does not
                    // return afterwards, so ፀ() and the steps below still follow.
                    if (composerImpl.㬌 !is u31fd.u1b46) {
                        u11af.u31af.ᛅ()
                    }
                    composerImpl.ፀ()
                    if (composerImpl.ဎ) {
                        composerImpl.ᄾ(nodeFactory)
                    } else {
                        composerImpl.ℴ()
                    }
                    app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                    app.jvm.ua0a.ṗ(composerImpl, localMap, u625.u392c_2.Ẃ)
                    val setCompositeKeyHash = u625.u392c_2.п
                    // The hash is written only when ဎ is true or when ⷀ() differs from the hash
                    // read above. For example, a stored 42, a current 42 and ဎ false skip the
                    // write, while a stored 41 triggers it.
                    if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKeyHash) {
                        u1334.u403.ᇧ(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // skippableUpdate comes from the same modifier the node was set up with (the
                    // padded one in branches 18 and 19). The branch content calls sit between this
                    // call and the closing call.
                    u1334.u403.ᠧ(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    u2c36.u3a8.п(u11e4.u113c.ⴸ, u11e4.u113c.㓍, null, composerImpl, 54, 4)
                    // Closing call with false, true, false, false. Branch 14 makes the same
                    // sequence through four separate ᐞ calls, so all four node-building branches
                    // end alike.
                    u1334.u403.ỏ(composerImpl, false, true, false, false)
                }
    
                4 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // The title and body are string literals rather than R.string resources, so
                    // they stay the same in every locale, unlike the texts in the other branches.
                    u11af.u31af.ᆒ(u182e.u3174_2.㶾(app.jvm.ua0a.ᧈ(), composer),
                            "Permission Required for Notifications",
                            "We need permission to keep you in the loop about your money reward and step goals. Grant us access to level up your experience.",
                            u11e4.u113c.ಯ, u11e4.u113c.㛐, androidx.compose.foundation.layout.u1b46.㹒, composer, 224696,
                            0)
                }
    
                5 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Passes only null, the composer, 0 and 1. Neither modifier nor rowAlignment
                    // from the top of the method is used.
                    u311b.ua0a.㹒(null, composer, 0, 1)
                }
    
                6 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Text from the PayPal balance string resource, with color u3405.u113c.п and
                    // ᑩ(14). The remaining style arguments are null, 0 or false, followed by 3072,
                    // 0 and 131058 as the trailing integers.
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.redeemed_cash_text_enter_your_paypal_balance_here, composer), null,
                            u3405.u113c.п, u232.u3c04.ᑩ(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 3072, 0, 131058)
                }
    
                7 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Cases 7, 12, 13, 16 and the else branch (reached by index 20) make this
                    // identical call, with u3405.u113c.Ẃ and 432. Changing one copy does not
                    // change the others.
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u3405.u113c.Ẃ, composer, 432, 0)
                }
    
                9 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Passes NoOpStringPairAction (index 8). Its invoke only casts both arguments
                    // to String and returns Unit, so a non-String argument throws instead of being
                    // ignored.
                    ue9c.u5dd.ᙆ(1, 1, u11e4.u113c.ፀ, NoOpStringPairAction, composer, 3510)
                }
    
                10 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Cases 10 and 11 share this shape: a string resource, and п passed with 0.7F
                    // through u1c96.u37db.ཙ. They differ in the resource and in the size, ᑩ(14)
                    // here versus ᑩ(12) in case 11.
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.redeemed_coupon_text_enter_your_email_here, composer), null,
                            u1c96.u37db.ཙ(u3405.u113c.п, 0.7F), u232.u3c04.ᑩ(14), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                }
    
                11 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.redeemed_coupon_text_add_a_message_optional, composer), null,
                            u1c96.u37db.ཙ(u3405.u113c.п, 0.7F), u232.u3c04.ᑩ(12), null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                }
    
                12 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u3405.u113c.Ẃ, composer, 432, 0)
                }
    
                13 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u3405.u113c.Ẃ, composer, 432, 0)
                }
    
                14 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    val composerImpl = composer as u31fd.u1109
                    composerImpl.ಯ(693286680)
                    // Uses u13b9.ua73.㬌 like branches 18 and 19, but with u316c.u113c.㧳 in place
                    // of rowAlignment, and with the unpadded modifier for the node.
                    val measurePolicy = u13b9.ua73.㬌(u13b9.u392c_2.㬌, u316c.u113c.㧳, composerImpl)
                    composerImpl.ಯ(-1323940314)
                    val compositeKeyHash = composerImpl.㧳
                    val localMap = composerImpl.䁑()
                    val nodeFactory = u625.u392c_2.ཙ
                    val skippableUpdate = androidx.compose.ui.layout.u113c.ᰣ(modifier)
                    if (composerImpl.㬌 !is u31fd.u1b46) {
                        u11af.u31af.ᛅ()
                    }
                    composerImpl.ፀ()
                    if (composerImpl.ဎ) {
                        composerImpl.ᄾ(nodeFactory)
                    } else {
                        composerImpl.ℴ()
                    }
                    app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                    app.jvm.ua0a.ṗ(composerImpl, localMap, u625.u392c_2.Ẃ)
                    val setCompositeKeyHash = u625.u392c_2.п
                    if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKeyHash) {
                        u1334.u403.ᇧ(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u1334.u403.ᠧ(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    // The same rowScope and 20f go to both ཙ calls that surround the download
                    // text. The text itself gets its own modifier from ᇧ(modifier, 0.0F, 5f, 1).
                    val rowScope = u13b9.u2a3.㬌
                    val spacing = 20f
                    u11af.u31af.ཙ(rowScope, spacing, composerImpl, 54)
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.text_download, composerImpl),
                            androidx.compose.foundation.layout.u113c.ᇧ(modifier, 0.0F, 5f, 1), u1c96.u37db.ᴈ,
                            u232.u3c04.ᑩ(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composerImpl, 3504, 0, 131056)
                    u11af.u31af.ཙ(rowScope, spacing, composerImpl, 54)
                    // The four ᐞ calls close the branch in the order false, true, false, false,
                    // matching the arguments the other node branches pass to ỏ. Reordering them
                    // would break that match.
                    composerImpl.ᐞ(false)
                    composerImpl.ᐞ(true)
                    composerImpl.ᐞ(false)
                    composerImpl.ᐞ(false)
                }
    
                15 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // The result of com.roudikk.guia.core.u113c.ཙ(null, null, composer, 7) is
                    // handed to app.jvm.ua0a.ဎ with 8. Case 17 builds the same inner value for its
                    // image call.
                    app.jvm.ua0a.ဎ(com.roudikk.guia.core.u113c.ཙ(null, null, composer, 7), composer, 8)
                }
    
                16 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u3405.u113c.Ẃ, composer, 432, 0)
                }
    
                17 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Shows img_redeem_picture_1, with the same guia call as case 15 as its second
                    // argument and 64 as the trailing integer.
                    u11af.u31af.ᐞ(R.drawable.img_redeem_picture_1, com.roudikk.guia.core.u113c.ཙ(null, null, composer, 7),
                            composer, 64)
                }
    
                18 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    // Cases 18 and 19 pad the shared modifier (10f and 4f here, 14f and 6f in 19).
                    // The padded value is used only for skippableUpdate, while the icon below is
                    // sized from the unpadded modifier through ᴈ(modifier, 22f).
                    val paddedModifier = androidx.compose.foundation.layout.u113c.䁑(modifier, 10f, 4f)
                    val composerImpl = composer as u31fd.u1109
                    composerImpl.ಯ(693286680)
                    val measurePolicy = u13b9.ua73.㬌(u13b9.u392c_2.㬌, rowAlignment, composerImpl)
                    composerImpl.ಯ(-1323940314)
                    val compositeKeyHash = composerImpl.㧳
                    val localMap = composerImpl.䁑()
                    val nodeFactory = u625.u392c_2.ཙ
                    val skippableUpdate = androidx.compose.ui.layout.u113c.ᰣ(paddedModifier)
                    if (composerImpl.㬌 !is u31fd.u1b46) {
                        u11af.u31af.ᛅ()
                    }
                    composerImpl.ፀ()
                    if (composerImpl.ဎ) {
                        composerImpl.ᄾ(nodeFactory)
                    } else {
                        composerImpl.ℴ()
                    }
                    app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                    app.jvm.ua0a.ṗ(composerImpl, localMap, u625.u392c_2.Ẃ)
                    val setCompositeKeyHash = u625.u392c_2.п
                    if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKeyHash) {
                        u1334.u403.ᇧ(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u1334.u403.ᠧ(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    // tint is read once and passed to both the wallet icon and the withdraw text,
                    // so the two always get the same value.
                    val tint = u1c96.u37db.ᴈ
                    u38e0.u41e_2.㬌(uaa0.u5dd.㒖(R.drawable.ic_wallet, composerImpl), null,
                            androidx.compose.foundation.layout.u1b46.ᴈ(modifier, 22f), tint, composerImpl, 3512, 0)
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.text_withdraw, composerImpl), null, tint, u232.u3c04.ᑩ(13), null,
                            null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 3456, 3072, 122866)
                    u1334.u403.ỏ(composerImpl, false, true, false, false)
                }
    
                19 -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    val paddedModifier = androidx.compose.foundation.layout.u113c.䁑(modifier, 14f, 6f)
                    val composerImpl = composer as u31fd.u1109
                    composerImpl.ಯ(693286680)
                    val measurePolicy = u13b9.ua73.㬌(u13b9.u392c_2.㬌, rowAlignment, composerImpl)
                    composerImpl.ಯ(-1323940314)
                    val compositeKeyHash = composerImpl.㧳
                    val localMap = composerImpl.䁑()
                    val nodeFactory = u625.u392c_2.ཙ
                    val skippableUpdate = androidx.compose.ui.layout.u113c.ᰣ(paddedModifier)
                    if (composerImpl.㬌 !is u31fd.u1b46) {
                        u11af.u31af.ᛅ()
                    }
                    composerImpl.ፀ()
                    if (composerImpl.ဎ) {
                        composerImpl.ᄾ(nodeFactory)
                    } else {
                        composerImpl.ℴ()
                    }
                    app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                    app.jvm.ua0a.ṗ(composerImpl, localMap, u625.u392c_2.Ẃ)
                    val setCompositeKeyHash = u625.u392c_2.п
                    if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKeyHash) {
                        u1334.u403.ᇧ(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u1334.u403.ᠧ(composerImpl, skippableUpdate, composerImpl, 0, 2058660585)
                    // Unlike branch 18, this row holds only the reward text at ᑩ(14), with no
                    // icon. Its trailing integers match those of branch 18's text call.
                    u38e0.u2cca.ཙ(u232.u3c04.ᛴ(R.string.text_reward, composerImpl), null, u1c96.u37db.ᴈ,
                            u232.u3c04.ᑩ(14), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                            composerImpl, 3456, 3072, 122866)
                    u1334.u403.ỏ(composerImpl, false, true, false, false)
                }
    
                else -> {
                    if ((changed and 0xb) == 2) {
                        val composerImpl = composer as u31fd.u1109
                        if (composerImpl.ㇻ()) {
                            composerImpl.ဎ()
                            return
                        }
                    }
                    u38e0.u41e_2.ཙ(u31bb.u3ab9.㒖(), androidx.compose.foundation.layout.u1b46.ἅ(modifier, 32f),
                            u3405.u113c.Ẃ, composer, 432, 0)
                }
            }
        }
    
        /**
         * Returns Unit for the rendering indices and for index 8. The other branches replace unit
         * with their own result. Each branch casts its arguments, so a wrong argument type throws
         * rather than being skipped.
         */
        override fun invoke(first: Any?, second: Any?): Any? {
            var unit: Any = Unit
            when (index) {
                // Index 20 is listed here, so it renders through renderContent's else branch.
                // Index 8 is left out and handled below.
                0, 1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> {
                    renderContent(first as u31fd.ua0a, (second as Number).toInt())
                }
    
                // Only checks the two types. The casts throw for non-String input, and the
                // returned value stays Unit.
                8 -> {
                    first as String
                    second as String
                }
    
                // Branches 21–23 use the first argument only for a type check and build their
                // result from the second argument.
                21 -> {
                    first as u1466.u1b46
                    val lifecycleManager = second as ua28.u31af
                    // The keys of the map in lifecycleManager.п go through u1c03.u37db.ຌ before
                    // being stored together with lifecycleManager.㬌.
                    val keys = u1c03.u37db.ຌ(lifecycleManager.п.keys)
                    unit = LifecycleManagerState(lifecycleManager.㬌, keys)
                }
    
                22 -> {
                    first as u1466.u1b46
                    val navigator = second as u35bc.u1b46
                    val entries = navigator.㬌()
                    // The cast throws unless ᕹ.value is a non-null Boolean, so the NavigatorState
                    // built here never holds null for that value.
                    val stateValue = navigator.ᕹ.value as Boolean
                    unit = NavigatorState(entries, stateValue)
                }
    
                23 -> {
                    first as u1466.u1b46
                    val resultManager = second as u35bc.u164a
                    val savedResults = HashMap<Any?, Parcelable>()
                    val parcelableResults = LinkedHashMap<Any?, Any?>()
                    // The first pass keeps only entries whose value is Parcelable, and a null
                    // value fails the is-check. For example, {a=P1, b="x", c=null, d=P2} keeps
                    // {a=P1, d=P2}.
                    for (entry in resultManager.㬌.Ҵ) {
                        entry as Map.Entry<*, *>
                        if (entry.value is Parcelable) {
                            parcelableResults[entry.key] = entry.value
                        }
                    }
                    // The second pass copies into a HashMap. Every value passed the Parcelable
                    // check above, so this cast cannot fail, and the LinkedHashMap's insertion
                    // order is not carried into the result.
                    for ((key, value) in parcelableResults) {
                        savedResults[key] = value as Parcelable
                    }
                    unit = savedResults
                }
    
                // A fold step that builds a comma-separated list. From an empty accumulator,
                // elements A and then B give "A" and then "A, B", so no leading separator appears.
                24 -> {
                    val acc = first as String
                    val element = second as CoroutineContext.Element
                    unit = if (acc.isEmpty()) element.toString() else "$acc, $element"
                }
    
                // The element arrives as the second argument but is the first parameter of
                // combineContext. Index 25 takes the custom path there, and index 26 takes
                // acc.plus(element).
                25, 26 -> {
                    val acc = first as CoroutineContext
                    unit = combineContext(second as CoroutineContext.Element, acc)
                }
    
                // Returns the Boolean accumulator unchanged and only type-checks the element. A
                // fold using this step therefore returns its initial value.
                27 -> {
                    val result = first as Boolean
                    second as CoroutineContext.Element
                    unit = result
                }
    
                // Compares the two arguments with ==, so any pair of values is accepted without
                // casts, and two nulls give true.
                28 -> {
                    unit = first == second
                }
    
                else -> {
                    // Any index not matched above, such as 29, counts elements. A fold starting
                    // from 0 over three elements returns 3, and a non-Number first argument
                    // throws.
                    val count = (first as Number).toInt()
                    second as CoroutineContext.Element
                    unit = count + 1
                }
            }
    
            return unit;
        }
    
        /**
         * Only index 25 reorders the context. Every other index, 26 included, returns
         * acc.plus(element) from the standard library.
         */
        fun combineContext(element: CoroutineContext.Element, acc: CoroutineContext): CoroutineContext {
            var result: CoroutineContext = element
            when (index) {
                25 -> {
                    // Adds the element while keeping an existing interceptor outermost.
                    val removed = acc.minusKey(element.key)
                    val empty = EmptyCoroutineContext
                    // If removing element's key leaves nothing, result stays as element alone. For
                    // example, an acc holding only an element with the same key is replaced
                    // outright. The check compares identity with the EmptyCoroutineContext object.
                    if (removed !== empty) {
                        val interceptorKey = u14d1.u1b46.ㄎ
                        // The lookup uses u14d1.u1b46.ㄎ as key and casts what it finds to
                        // ContinuationInterceptor?. Anything else stored under that key would make
                        // the cast throw.
                        val interceptor = removed.get(interceptorKey) as ContinuationInterceptor?
                        if (interceptor == null) {
                            // With no interceptor found, element and the remaining context are
                            // joined through u1665.u3ab9, with element passed first.
                            result = u1665.u3ab9(element, removed)
                        } else {
                            val rest = removed.minusKey(interceptorKey)
                            // Example: acc = {I, J} and element E with a new key. Then removed =
                            // {I, J}, interceptor = I, rest = {J}, and the result is u3ab9(I,
                            // u3ab9(E, J)). If acc were only {I}, rest would be empty and the
                            // result would be u3ab9(I, E).
                            result = if (rest === empty) u1665.u3ab9(interceptor, element)
                                    else u1665.u3ab9(interceptor, u1665.u3ab9(element, rest))
                        }
                    }
                    return result
                }
    
                else -> return acc.plus(element)
            }
        }

        /**
         * Each constant is one shared instance, and its index, not its name, decides the branch.
         * Index 8 only does type checks, 20 renders through the else branch, 21–23 build saved
         * state in invoke, and 24–29 are fold or comparison steps.
         */
        companion object {
            val IconHeaderSection: RedeemScreenComposables = RedeemScreenComposables(1);
            val IconHeaderSectionAlt: RedeemScreenComposables = RedeemScreenComposables(2);
            val SpacerSection: RedeemScreenComposables = RedeemScreenComposables(5);
            val PaypalBalanceLabel: RedeemScreenComposables = RedeemScreenComposables(6);
            val EmailFieldSection: RedeemScreenComposables = RedeemScreenComposables(7);
            val NoOpStringPairAction: RedeemScreenComposables = RedeemScreenComposables(8);
            val CouponEmailField: RedeemScreenComposables = RedeemScreenComposables(10);
            val CouponMessageField: RedeemScreenComposables = RedeemScreenComposables(11);
            val CouponSpacer: RedeemScreenComposables = RedeemScreenComposables(12);
            val CouponFooter: RedeemScreenComposables = RedeemScreenComposables(13);
            val DownloadButtonRow: RedeemScreenComposables = RedeemScreenComposables(14);
            val NotificationPermissionDialog: RedeemScreenComposables = RedeemScreenComposables(16);
            val RedeemImageSection: RedeemScreenComposables = RedeemScreenComposables(18);
            val ErrorStateSection: RedeemScreenComposables = RedeemScreenComposables(19);
            val DownloadTextSection: RedeemScreenComposables = RedeemScreenComposables(20);
            val WithdrawRow: RedeemScreenComposables = RedeemScreenComposables(21);
            val WithdrawIconRow: RedeemScreenComposables = RedeemScreenComposables(22);
            val RewardRow: RedeemScreenComposables = RedeemScreenComposables(23);
            val PermissionTextSection: RedeemScreenComposables = RedeemScreenComposables(24);
            val PermissionButtonSection: RedeemScreenComposables = RedeemScreenComposables(25);
            val LoadingSection: RedeemScreenComposables = RedeemScreenComposables(26);
            val EmptyStateSection: RedeemScreenComposables = RedeemScreenComposables(27);
            val FallbackSection: RedeemScreenComposables = RedeemScreenComposables(28);
            val DefaultSection: RedeemScreenComposables = RedeemScreenComposables(29);
        }
}
