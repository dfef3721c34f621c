/*
 * Packs several two-argument callbacks into one class: selector chooses the behaviour, and the
 * four Any? fields are read differently in each case. Selectors 0 to 4 treat the arguments as a
 * composer and an Int of changed flags, and emit UI in renderContent: a box whose layer follows an
 * animated 0-to-1 value, an image-and-text column, a call keyed by BottomSheet options, a wrapped
 * content slot, or a backstack entry's box. Any other selector parses a zip extended-timestamp
 * extra from the buffer in source. It writes the times into the LongRefs held in owner, content
 * and shape. Each case casts its fields, so a selector paired with the wrong field types fails
 * with ClassCastException.
 */
package app.compose.bridge

import com.roudikk.guia.core.BackstackEntry
import com.roudikk.guia.core.BottomSheet
import java.io.IOException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import u31fd.u1545
import u37c6.u120c
import u37c6.u140e
import u37c6.u3613
import app.rewarded.u2cca

/**
 * Lambda arity 2 matches invoke(p1, p2). Fields source, owner, content and shape have no fixed
 * type, and each selector decides what they hold.
 */
class TransitionLambda(
    val source: Any?,
    val owner: Any?,
    val content: Any?,
    val shape: Any?,
    val selector: Int,
) : Lambda<Any>(2), (Any?, Any?) -> Any {

    /**
     * Always builds a selector-3 instance. The argument order differs from the primary
     * constructor: the first parameter lands in shape, then source, owner and content follow.
     */
    constructor(
        shape: (Any?, Any?, Any?) -> Any?,
        source: ua28.u5dd,
        owner: u35bc.u1b46,
        content: (Any?, Any?, Any?) -> Any?,
    ) : this(source, owner, content, shape, 3)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        val parts = selector
        // Only selectors 0 through 4 reach renderContent. Any other value, negatives included,
        // runs the zip-extra parser.
        when (parts) {
            0, 1, 2, 3, 4 -> {
                renderContent(
                    p1 as u31fd.ua0a,
                    (p2 as Number).toInt()
                )
                return Unit
            }

            else -> {
                // In this branch p1 is the extra-field id and p2 is its data length in bytes.
                val extid = (p1 as Number).toInt()
                val len = (p2 as Number).toLong()
                // bits counts the bytes required: one flag byte, plus four for each timestamp
                // flagged as present.
                var bits = 1

                // 0x5455: extended timestamp extra field of a zip entry
                if (extid == 21589) {
                    // Even the flag byte alone needs at least one byte of data.
                    if (len < 1L) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    val buf = source as u12b5.u164a
                    // Masking with 255 tests the flag bits on the unsigned byte value.
                    val flags = buf.readByte().toInt() and 255
                    val havemod = flags and bits == bits
                    val haveac = flags and 2 == 2
                    val havecre = flags and 4 == 4

                    // Worked example: flags 0x03 takes bits from 1 to 5 to 9, so len must be at
                    // least 9. Flags 0x04 alone gives 5.
                    if (havemod) {
                        bits = 5
                    }

                    if (haveac) {
                        bits += 4
                    }

                    if (havecre) {
                        bits += 4
                    }

                    // The length is checked before any timestamp is read, so a short extra throws
                    // without touching any LongRef.
                    if (len < bits.toLong()) {
                        throw IOException("bad zip: extended timestamp extra too short")
                    }

                    // Timestamps are read in flag-bit order (modification, access, creation), and
                    // each stored value is the read number times 1000.
                    if (havemod) {
                        (owner as Ref.LongRef).element = buf.readIntLe().toLong() * 1000L
                    }

                    if (haveac) {
                        (content as Ref.LongRef).element = buf.readIntLe().toLong() * 1000L
                    }

                    if (havecre) {
                        (shape as Ref.LongRef).element = buf.readIntLe().toLong() * 1000L
                    }
                }

                // Ids other than 21589 read nothing from the buffer. Bytes beyond the required
                // count are left unread in every case.
                return Unit
            }
        }
    }

    /**
     * Emits UI for selectors 0 to 4 from composer and the changed bitmask that invoke passes. When
     * called from invoke, the else branch only ever sees selector 4.
     */
    fun renderContent(
        composer: u31fd.ua0a,
        changed: Int
    ) {
        // alignment is shared by the box layouts of selectors 0, 1 and 4.
        val alignment = u316c.u113c.ह
        val baseModifier = u37eb.ua0a.ཙ
        val parts = selector
        when (parts) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 11) == 2) {
                    // Worked mask: changed 2 or 6 both give 2 after masking with 11, while changed
                    // 3 gives 3 and always renders.
                    val c = composer as u31fd.u1109
                    if (c.ㇻ()) {
                        c.ဎ()
                        return
                    }
                }

                val transition = source as u3613
                // Spec provider with selector 2. It is queried below with the transition's 㹒 value
                // to obtain the spec passed to app.jvm.ua0a.ȅ.
                val specProvider = SpecProviderLambda(owner as u37c6.u3c04, 2)
                val composerImpl = composer as u31fd.u1109
                // The five ಯ calls in this case are matched by five ᐞ(false) calls. Keep them
                // paired and in this order when editing.
                composerImpl.ಯ(-1338768149)
                val converter = u140e.㬌
                composerImpl.ಯ(-142660079)
                val currentState = transition.ཙ()
                composerImpl.ಯ(-438678252)
                // The start value is 1.0 when the current state equals content, else 0.0, and the
                // target is computed the same way. For example, a current state equal to content
                // with a different target state animates from 1 down to 0.
                val initialValue = if (currentState == this.content) 1.0F else 0.0F
                composerImpl.ᐞ(false)
                val targetState = transition.ᕹ()
                composerImpl.ಯ(-438678252)
                val targetValue = if (targetState == this.content) 1.0F else 0.0F
                composerImpl.ᐞ(false)
                val alphaState: u120c = app.jvm.ua0a.ȅ(
                    transition,
                    initialValue,
                    targetValue,
                    specProvider.invoke(transition.㹒(), composerImpl, 0) as u37c6.u3c04,
                    converter,
                    composerImpl
                )
                composerImpl.ᐞ(false)
                composerImpl.ᐞ(false)
                composerImpl.ಯ(-928915735)
                val stateChanged = composerImpl.㪁(alphaState)
                var layerBlock = composerImpl.ⷀ()
                // The block is rebuilt and stored with ඝ only when 㪁 reports true for alphaState
                // or the slot holds the u316c.u113c.ㇻ marker. Otherwise recompositions reuse the
                // cached GraphicsLayerLambda.
                if (stateChanged || layerBlock === u316c.u113c.ㇻ) {
                    layerBlock = GraphicsLayerLambda(alphaState, 0)
                    composerImpl.ඝ(layerBlock)
                }

                val block = layerBlock as (Any?) -> Any?
                composerImpl.ᐞ(false)
                val layerModifier = androidx.compose.ui.graphics.u113c.ᰣ(block)
                val body = shape as (Any?, Any?, Any?) -> Any?
                val measurePolicy = u1334.u403.ἅ(composerImpl, 733328855, alignment, false, composerImpl, -1323940314)
                val compositeKey = composerImpl.㧳
                val locals = composerImpl.䁑()
                val nodeFactory = u625.u392c_2.ཙ
                val materialized = androidx.compose.ui.layout.u113c.ᰣ(layerModifier)
                // Unless composerImpl.㬌 is a u31fd.u1b46, this calls u11af.u31af.ᛅ and then throws
                // NullPointerException. Selectors 1 and 4 repeat the same check.
                if (composerImpl.㬌 !is u31fd.u1b46) {
                    u11af.u31af.ᛅ()
                    throw NullPointerException()
                }
                composerImpl.ፀ()
                if (composerImpl.ဎ) {
                    composerImpl.ᄾ(nodeFactory)
                } else {
                    composerImpl.ℴ()
                }
                // The measure policy and locals are applied before the composite key, in the same
                // order as in the other layout blocks.
                app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                app.jvm.ua0a.ṗ(composerImpl, locals, u625.u392c_2.Ẃ)
                val setCompositeKey = u625.u392c_2.п
                // The key setter runs only when ဎ is set or ⷀ() differs from compositeKey.
                if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKey) {
                    u1334.u403.ᇧ(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                u1334.u403.ᠧ(composerImpl, materialized, composerImpl, 0, 2058660585)
                // The body lambda from shape receives this.content and the composer, with flags 0.
                body.invoke(this.content, composerImpl, 0)
                u1334.u403.ỏ(composerImpl, false, true, false, false)
                return
            }

            1 -> {
                if ((changed and 11) == 2) {
                    val c = composer as u31fd.u1109
                    if (c.ㇻ()) {
                        c.ဎ()
                        return
                    }
                }

                // Here source, owner and content hold the title, subtitle and caption strings, and
                // shape holds the painter.
                val horizontalAlignment = u316c.u113c.ಯ
                val fillModifier = app.jvm.ua0a.ޒ(baseModifier)
                val horizontalPadding = 12F
                // Adds 12F of horizontal padding to the filled base modifier. horizontalPadding is
                // reused later as the third gap, so changing it moves both.
                val columnModifier = androidx.compose.foundation.layout.u113c.ᇧ(fillModifier, horizontalPadding, 0.0F, 2)
                val title = source as String
                val subtitle = owner as String
                val caption = content as String
                val painter = shape as u1155.u5dd
                val composerImpl = composer as u31fd.u1109
                composerImpl.ಯ(-483455358)
                val columnPolicy = u13b9.u1b9d.㬌(u13b9.u392c_2.㹒, horizontalAlignment, composerImpl)
                composerImpl.ಯ(-1323940314)
                val columnKey = composerImpl.㧳
                val columnLocals = composerImpl.䁑()
                val nodeFactory = u625.u392c_2.ཙ
                val columnContent = androidx.compose.ui.layout.u113c.ᰣ(columnModifier)
                // Read once and reused for the inner box's check as well.
                val hasApplier = composerImpl.㬌 is u31fd.u1b46
                if (!hasApplier) {
                    u11af.u31af.ᛅ()
                    throw NullPointerException()
                }
                composerImpl.ፀ()
                if (composerImpl.ဎ) {
                    composerImpl.ᄾ(nodeFactory)
                } else {
                    composerImpl.ℴ()
                }
                // These setter keys are captured once and reused for the inner box below.
                val setMeasurePolicy = u625.u392c_2.ᴈ
                app.jvm.ua0a.ṗ(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = u625.u392c_2.Ẃ
                app.jvm.ua0a.ṗ(composerImpl, columnLocals, setLocals)
                val setCompositeKey = u625.u392c_2.п
                if (composerImpl.ဎ || composerImpl.ⷀ() != columnKey) {
                    u1334.u403.ᇧ(columnKey, composerImpl, columnKey, setCompositeKey)
                }
                u1334.u403.ᠧ(composerImpl, columnContent, composerImpl, 0, 2058660585)
                val columnScope = androidx.work.u375a.Ꮀ
                // The inner box holds the image at size 110F, with 10F passed as the third padding
                // value.
                val boxModifier = androidx.compose.foundation.layout.u113c.㖋(baseModifier, 0.0F, 0.0F, 10F, 0.0F, 11)
                val boxPolicy = u1334.u403.ἅ(composerImpl, 733328855, alignment, false, composerImpl, -1323940314)
                val boxKey = composerImpl.㧳
                val boxLocals = composerImpl.䁑()
                val boxContent = androidx.compose.ui.layout.u113c.ᰣ(boxModifier)
                if (!hasApplier) {
                    u11af.u31af.ᛅ()
                    throw NullPointerException()
                }
                composerImpl.ፀ()
                if (composerImpl.ဎ) {
                    composerImpl.ᄾ(nodeFactory)
                } else {
                    composerImpl.ℴ()
                }
                app.jvm.ua0a.ṗ(composerImpl, boxPolicy, setMeasurePolicy)
                app.jvm.ua0a.ṗ(composerImpl, boxLocals, setLocals)
                if (composerImpl.ဎ || composerImpl.ⷀ() != boxKey) {
                    u1334.u403.ᇧ(boxKey, composerImpl, boxKey, setCompositeKey)
                }
                u1334.u403.ᠧ(composerImpl, boxContent, composerImpl, 0, 2058660585)
                androidx.compose.foundation.u113c.ཙ(
                    painter, null,
                    androidx.compose.foundation.layout.u1b46.ᇧ(baseModifier, 110F), null, null, 0.0F, null,
                    composerImpl, 440, 120
                )
                u1334.u403.ỏ(composerImpl, false, true, false, false)
                // Calls with columnScope separate the items: 14F before the title, 3F before the
                // subtitle, horizontalPadding (12F) before the caption, and 20F in the final call.
                u11af.u31af.㬌(columnScope, 14F, composerImpl, 54)
                u2cca.ཙ(
                    title, null, 0L, u232.u3c04.ᑩ(21), null, null, null, 0L, null, u144c.u3049(3), 0L, 0,
                    false, 0, 0, null, null, composerImpl, 3072, 0, 130550
                )
                // The subtitle's size check compares the whole tag to exactly ru-RU, so a tag such
                // as ru or ru-BY still gets ᑩ(15).
                u11af.u31af.㬌(columnScope, 3F, composerImpl, 54)
                // Smaller subtitle text for the Russian locale
                u2cca.ཙ(
                    subtitle, null, 0L,
                    if (u494.u392c_2.㬌.㬌().ཙ().㬌() == "ru-RU") u232.u3c04.আ(13.5) else u232.u3c04.ᑩ(15),
                    null, null, null, 0L, null, u144c.u3049(3),
                    0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130550
                )
                u11af.u31af.㬌(columnScope, horizontalPadding, composerImpl, 54)
                u2cca.ཙ(
                    caption, null, 0L, u232.u3c04.ᑩ(11), null, u907.u3c04.ᓢ, null, 0L, null,
                    u144c.u3049(3), 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0, 130518
                )
                u1334.u403.㖋(columnScope, 20F, composerImpl, 54, false, true, false, false)
                return
            }

            2 -> {
                if ((changed and 11) == 2) {
                    val c = composer as u31fd.u1109
                    if (c.ㇻ()) {
                        c.ဎ()
                        return
                    }
                }

                // Here source is a u1e96.u1109 scope, owner is a destination, content carries a ᴈ
                // map keyed by class, and shape is the body lambda.
                val scope = source as u1e96.u1109
                val destination = owner as ua28.u5dd
                // Looks up the entry keyed by BottomSheet::class. When it is absent or null,
                // u1958.u113c.㹒 is used instead.
                val bottomSheetOptions = (content as u35bc.u1b46).ᴈ
                    .get(BottomSheet::class) as u1958.u113c?
                u182e.u3174_2.ⷀ(
                    scope,
                    destination,
                    bottomSheetOptions ?: u1958.u113c.㹒,
                    shape as (Any?, Any?, Any?) -> Any?,
                    composer,
                    64
                )
                return
            }

            3 -> {
                if ((changed and 11) == 2) {
                    val c = composer as u31fd.u1109
                    if (c.ㇻ()) {
                        c.ဎ()
                        return
                    }
                }

                (shape as (Any?, Any?, Any?) -> Any?)
                    .invoke(
                        app.jvm.ua0a.ⴷ(
                            composer, -1898890279,
                            u38e0.u1d2a(
                                source as ua28.u5dd,
                                owner as u35bc.u1b46,
                                content as (Any?, Any?, Any?) -> Any?,
                                7
                            )
                        ),
                        composer,
                        6
                    )
                return
            }

            else -> {
                // From invoke this is selector 4. Here source is a BackstackEntry, owner a u31af
                // root key, content a destination, and shape the parent owner.
                if ((changed and 11) == 2) {
                    val c = composer as u31fd.u1109
                    if (c.ㇻ()) {
                        c.ဎ()
                        return
                    }
                }

                val entry = source as BackstackEntry
                // The entry's ㇻ.Ѭ() value becomes the box modifier through ue9c.u5dd.ᆝ.
                val rawRoute = entry.ㇻ.Ѭ()
                val entryModifier = ue9c.u5dd.ᆝ(rawRoute)
                val parentOwner = shape as u35bc.u1b46
                val composerImpl = composer as u31fd.u1109
                val measurePolicy = u1334.u403.ἅ(composerImpl, 733328855, alignment, false, composerImpl, -1323940314)
                val compositeKey = composerImpl.㧳
                val locals = composerImpl.䁑()
                val nodeFactory = u625.u392c_2.ཙ
                val materialized = androidx.compose.ui.layout.u113c.ᰣ(entryModifier)
                if (composerImpl.㬌 !is u31fd.u1b46) {
                    u11af.u31af.ᛅ()
                    throw NullPointerException()
                }
                composerImpl.ፀ()
                if (composerImpl.ဎ) {
                    composerImpl.ᄾ(nodeFactory)
                } else {
                    composerImpl.ℴ()
                }
                app.jvm.ua0a.ṗ(composerImpl, measurePolicy, u625.u392c_2.ᴈ)
                app.jvm.ua0a.ṗ(composerImpl, locals, u625.u392c_2.Ẃ)
                val setCompositeKey = u625.u392c_2.п
                if (composerImpl.ဎ || composerImpl.ⷀ() != compositeKey) {
                    u1334.u403.ᇧ(compositeKey, composerImpl, compositeKey, setCompositeKey)
                }
                u1334.u403.ᠧ(composerImpl, materialized, composerImpl, 0, 2058660585)
                // A per-entry owner is built from the parent owner and the entry. Factories built
                // from both owners are then passed with providedContent to u31bb.u3ab9.Ẃ.
                val entryOwner = com.roudikk.guia.core.u113c.㬌(parentOwner, entry)
                val factories = arrayOf<u1545>(
                    u31bb.u113c.㬌.ཙ(entryOwner),
                    u31bb.u5dd.㬌.ཙ(parentOwner)
                )
                val providedContent = entryOwner.㬌()
                u31bb.u3ab9.Ẃ(factories, providedContent, composerImpl, 8)
                // The closing sequence false, true, false, false must stay in this order.
                composerImpl.ᐞ(false)
                composerImpl.ᐞ(true)
                composerImpl.ᐞ(false)
                composerImpl.ᐞ(false)
                val rootKey = owner as ua28.u31af
                // After the box closes, the root key, the destination and u1e96.u1459(rootKey, 1)
                // are passed to u31bb.u3ab9.㱫.
                u31bb.u3ab9.㱫(rootKey, content as ua28.u5dd, u1e96.u1459(rootKey, 1), composerImpl)
                return
            }
        }
    }
}
