/*
 * One lambda class serves five bodies chosen by kind: kinds 0 and 1 take two drag deltas and
 * launch a scroll animation in the target scope, while 2, 3 and any other value emit Compose
 * layout nodes. The drawing branches use target as an optional Int and data as branch-specific
 * content. All drawing branches follow the same node protocol: they check whether they can skip,
 * build a measure policy, create or reuse a node, set policy, locals and key hash, open content,
 * emit children, and close the node with endNodes. Kind 2 nests a row inside a box, so it opens
 * and closes two nodes in that order.
 */
package app.ui.compose

import actions.StateAction
import alignments.Alignments
import badges.BadgeContent
import clicks.NoOpClick
import colors.Palette
import com.lorbetix.step.R
import com.lorbetix.step.data.pojo.remoteconfig.CoinsExchangeUnit
import common.TaskScope
import common.TextSizes
import fonts.Weights
import games.GameType
import groups.ComposeGroups
import kotlin.jvm.internal.Lambda
import launching.Launcher
import lazyscroll.LazyScrollAnimation
import lazystate.LazyListPosition
import material.ButtonStyles
import material.Buttons
import material.Labels
import modifiers.EmptyModifier
import nodes.NodeSetters
import resources.ResourceUtil
import rows.HorizontalArrangements
import rows.RowContentScope
import rows.RowPolicies
import runtime.ComposerHandle
import runtime.ComposerState
import runtime.MutableValue
import runtime.NodeApplier
import shapes.ShapeSet
import shared.Commons
import surfaces.SurfaceFactory
import theme.ThemeColors
import util.ComposeUtil

/**
 * Two-argument lambda body shared by several call sites.
 * [kind] 0 and 1 scroll by a drag delta; 2, 3 and any other value emit row content.
 */
class ExchangeItemLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chosen at construction and never changed; invoke and drawContent both branch on it, and any
     * value above 3 falls into the exchange-row branch.
     */
    @JvmField
    val kind: Int

    /**
     * A TaskScope for kinds 0 and 1, otherwise an optional Int count (badge count, card count or
     * exchange amount).
     */
    @JvmField
    val target: Any?

    @JvmField
    val enabled: Boolean

    /**
     * ScrollPosition for kind 0, LazyListPosition for kind 1, a String title for kind 2, a
     * MutableValue selection for kind 3, and a CoinsExchangeUnit for any other kind.
     */
    @JvmField
    val data: Any?

    constructor(target: Any?, enabled: Boolean, data: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
        this.data = data
    }

    /**
     * Differs from the other constructor only in the order of its first two parameters; both store
     * the same four fields.
     */
    constructor(enabled: Boolean, target: Any?, data: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.enabled = enabled
        this.target = target
        this.data = data
    }

    /** Launches a scroll by the given deltas in the [target] scope. */
    fun scrollBy(x: Float, y: Float): Boolean {
        val data = data
        val target = target
        when (kind) {
            0 -> {
                // Both deltas go to ScrollByAnimation, y before x, together with enabled; true is
                // returned as soon as the launch is requested, not when the scroll ends.
                Launcher.launch(target as TaskScope?, null, null, ScrollByAnimation(enabled, data as ScrollPosition?, y, x, null), 3)
                return true
            }

            else -> {
                // enabled picks the vertical delta, otherwise the horizontal one
                val delta = if (enabled) y else x
                // Only one axis reaches LazyScrollAnimation: with enabled set and deltas (5, 12),
                // the scroll is by 12; with enabled clear, by 5.
                Launcher.launch(target as TaskScope?, null, null, LazyScrollAnimation(data as LazyListPosition?, delta, null), 3)
                return true
            }
        }
    }

    /**
     * Kinds 0 and 1 read both arguments as Number deltas and return a Boolean; every other kind
     * reads p1 as the composer and p2 as the changed-flags Int and returns Unit, so arguments of
     * the wrong type throw ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return scrollBy((p1 as Number).toFloat(), (p2 as Number).toFloat())
            1 -> return scrollBy((p1 as Number).toFloat(), (p2 as Number).toFloat())
            2 -> {
                drawContent(p1 as ComposerHandle, (p2 as Number).toInt())
                return Unit
            }

            3 -> {
                drawContent(p1 as ComposerHandle, (p2 as Number).toInt())
                return Unit
            }

            else -> {
                drawContent(p1 as ComposerHandle, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Each branch emits its own layout; the group keys passed to the composer must stay the same
     * between compositions, because the composer matches groups by these keys.
     */
    fun drawContent(composer: ComposerHandle, changed: Int) {
        val centerVertically = Alignments.centerVertically
        val boxScope = androidx.compose.foundation.layout.u5dd.㬌
        val topStart = Alignments.topStart
        val modifier = EmptyModifier.instance
        val zero: Int = 0
        val kind = kind
        val enabled = enabled
        val data = data
        val target = target
        when (kind) {
            2 -> {
                // Skipping is only tried when the masked flags equal 2: changed = 2 gives 2 and
                // may skip if the composer allows it, while changed = 3 gives 3 and always
                // redraws.
                if ((changed and 0xb) == 2) {
                    val state = composer as ComposerState
                    if (state.isSkipping()) {
                        state.skipToGroupEnd()
                        return
                    }
                }
                // Box background comes from the row background theme color, then 16 of padding is
                // applied with flag 2.
                val background = androidx.compose.foundation.u113c.㹒(modifier, ThemeColors.rowBackground)
                val horizontalPadding = 16f
                val padded = androidx.compose.foundation.layout.u113c.ᇧ(background, horizontalPadding, 0.0f, 2)
                // For this branch target is the optional badge count and data the title text.
                val badgeCount = target as Int?
                val title = data as String?
                val state = composer as ComposerState
                val boxPolicy = ComposeGroups.boxPolicy(state, 733328855, topStart, false, state, -1323940314)
                val boxKeyHash = state.compoundKeyHash
                val boxLocals = state.currentLocals()
                val factory = NodeSetters.factory
                val boxContent = androidx.compose.ui.layout.u113c.ᰣ(padded)
                // Computed once and checked again before the inner row node, since both nodes go
                // through the same composer.
                val applierValid = state.applier is NodeApplier
                if (!applierValid) {
                    ComposeUtil.invalidApplier()
                }
                // While inserting a new composition the node is created from the factory;
                // otherwise the node already in the slot table is reused.
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                app.jvm.ua0a.ṗ(state, boxPolicy, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                app.jvm.ua0a.ṗ(state, boxLocals, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                // The key hash is written only on first insertion or when it differs from the
                // remembered value, so unchanged recompositions skip that setter.
                if (state.inserting || state.rememberedValue() != boxKeyHash) {
                    ComposeGroups.applyKeyHash(boxKeyHash, state, boxKeyHash, setKeyHash)
                }
                ComposeGroups.startContent(state, boxContent, state, zero, 2058660585)
                val endPadding = 24f
                // Inner row padding: 16 at the start and 24 at the end, leaving room for the
                // corner badge.
                val rowModifier = androidx.compose.foundation.layout.u113c.㖋(modifier, horizontalPadding, 0.0f, endPadding, 0.0f, 10)
                state.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(HorizontalArrangements.start, centerVertically, state)
                state.startReplaceableGroup(-1323940314)
                val rowKeyHash = state.compoundKeyHash
                val rowLocals = state.currentLocals()
                val rowContent = androidx.compose.ui.layout.u113c.ᰣ(rowModifier)
                if (!applierValid) {
                    ComposeUtil.invalidApplier()
                }
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                app.jvm.ua0a.ṗ(state, rowPolicy, setMeasurePolicy)
                app.jvm.ua0a.ṗ(state, rowLocals, setLocals)
                if (state.inserting || state.rememberedValue() != rowKeyHash) {
                    ComposeGroups.applyKeyHash(rowKeyHash, state, rowKeyHash, setKeyHash)
                }
                ComposeGroups.startContent(state, rowContent, state, zero, 2058660585)
                // A replaceable group wraps the optional video icon so the slots that follow keep
                // their positions whether or not the icon is shown; the group is closed in both
                // cases.
                state.startReplaceableGroup(-1121623447)
                if (enabled) {
                    androidx.compose.foundation.u113c.ཙ(ResourceUtil.painterResource(R.drawable.ic_video, state), null,
                        androidx.compose.foundation.layout.u1b46.ἅ(modifier, 22f), null, null, 0.0f, null, state, 440,
                        120)
                }
                state.endGroup(false)
                val titleModifier = androidx.compose.foundation.layout.u113c.ᄾ(modifier, 12f)
                val titleColor = Palette.foreground
                val titleWeight = Weights.titleWeight
                // Title text uses the foreground color at 16 sp; a null title is passed through to
                // the label as is.
                Labels.label(title, titleModifier, titleColor, TextSizes.sp(16), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, state, 200112, 0, 131024)
                // Closes the row node; the box node stays open so the badge below becomes its
                // second child.
                ComposeGroups.endNodes(state, false, true, false, false)
                // Optional badge in the corner of the box
                if (badgeCount != null) {
                    val badgeShape = ShapeSet.badgeShape
                    // The badge surface is only emitted for a non-null count, aligned to the badge
                    // corner, with its content built from BadgeContent around that count.
                    SurfaceFactory.surface(boxScope.㬌(androidx.compose.foundation.layout.u1b46.ἅ(modifier, endPadding),
                        Alignments.badgeCorner), badgeShape, 0L, 0L, null, 0.0f,
                        app.jvm.ua0a.ⴷ(state, -944414918, BadgeContent(badgeCount, 0)), state, 1572864,
                        60)
                }
                // Closes the outer box node, ending this branch.
                ComposeGroups.endNodes(state, false, true, false, false)
                return
            }

            3 -> {
                if ((changed and 0xb) == 2) {
                    val state = composer as ComposerState
                    if (state.isSkipping()) {
                        state.skipToGroupEnd()
                        return
                    }
                }
                // Kind 3: a box filling the width with 16 of end padding holding an optional game
                // card; target is the card count and data the selection value.
                val fullWidth = app.jvm.ua0a.ޒ(modifier)
                val endPadding = 16f
                val padded = androidx.compose.foundation.layout.u113c.㖋(fullWidth, 0.0f, 0.0f, endPadding, 0.0f, 11)
                val count = target as Int?
                val cardEnabled = this.enabled
                val selection = data as MutableValue?
                val state = composer as ComposerState
                val boxPolicy = ComposeGroups.boxPolicy(state, 733328855, topStart, false, state, -1323940314)
                val keyHash = state.compoundKeyHash
                val locals = state.currentLocals()
                val factory = NodeSetters.factory
                val content = androidx.compose.ui.layout.u113c.ᰣ(padded)
                if (state.applier !is NodeApplier) {
                    ComposeUtil.invalidApplier()
                }
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                app.jvm.ua0a.ṗ(state, boxPolicy, NodeSetters.setMeasurePolicy)
                app.jvm.ua0a.ṗ(state, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (state.inserting || state.rememberedValue() != keyHash) {
                    ComposeGroups.applyKeyHash(keyHash, state, keyHash, setKeyHash)
                }
                ComposeGroups.startContent(state, content, state, zero, 2058660585)
                // Without a count the box is emitted empty.
                if (count != null) {
                    val gameType = GameType.Game1
                    val cardModifier = androidx.compose.foundation.layout.u113c.ᇧ(boxScope.㬌(modifier,
                        Alignments.cardAlignment), endPadding, 0.0f, 2)
                    val cardColor = Palette.foreground
                    val countValue: Int = count
                    state.startReplaceableGroup(712998100)
                    // Remembered click handler, created once per composition
                    var onClick = state.rememberedValue()
                    // Alignments.emptySlot marks a slot with nothing stored yet: the first
                    // composition creates and stores a StateAction on the selection, and later
                    // compositions read back that same instance.
                    if (onClick === Alignments.emptySlot) {
                        onClick = StateAction(selection, 1)
                        state.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    state.endGroup(false)
                    // The card receives the fixed identifier "game1", the count, the remembered
                    // click action and this lambda's enabled flag.
                    Commons.gameCard("game1", countValue, clickAction, cardModifier, cardEnabled, cardColor, state, 196998, 0)
                }
                ComposeGroups.endNodes(state, false, true, false, false)
                return
            }

            else -> {
                // Default branch: an exchange row; the vertical padding is 23 when enabled and 12
                // otherwise.
                val verticalPadding = 12
                if ((changed and 0xb) == 2) {
                    val state = composer as ComposerState
                    if (state.isSkipping()) {
                        state.skipToGroupEnd()
                        return
                    }
                }
                // For example, with enabled set the row gets 20 and 23; with enabled clear, 20 and
                // 12.
                val rowModifier = androidx.compose.foundation.layout.u113c.䁑(androidx.compose.foundation.layout.u1b46.㬌,
                    20f, (if (enabled) 23 else verticalPadding).toFloat())
                val exchangeCount = target as Int?
                val unit = data as CoinsExchangeUnit?
                val state = composer as ComposerState
                state.startReplaceableGroup(693286680)
                val rowPolicy = RowPolicies.rowPolicy(HorizontalArrangements.start, centerVertically, state)
                state.startReplaceableGroup(-1323940314)
                val keyHash = state.compoundKeyHash
                val locals = state.currentLocals()
                val factory = NodeSetters.factory
                val content = androidx.compose.ui.layout.u113c.ᰣ(rowModifier)
                if (state.applier !is NodeApplier) {
                    ComposeUtil.invalidApplier()
                }
                state.startReusableNode()
                if (state.inserting) {
                    state.createNode(factory)
                } else {
                    state.useNode()
                }
                app.jvm.ua0a.ṗ(state, rowPolicy, NodeSetters.setMeasurePolicy)
                app.jvm.ua0a.ṗ(state, locals, NodeSetters.setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (state.inserting || state.rememberedValue() != keyHash) {
                    ComposeGroups.applyKeyHash(keyHash, state, keyHash, setKeyHash)
                }
                ComposeGroups.startContent(state, content, state, zero, 2058660585)
                val rowScope = RowContentScope.instance
                // Coin icon, then the amount label between two spacers of 4.
                androidx.compose.foundation.u113c.ཙ(ResourceUtil.painterResource(R.drawable.ic_coin, state), null,
                    androidx.compose.foundation.layout.u1b46.ἅ(modifier, 24f), null, null, 0.0f, null, state, 440,
                    120)
                val gap = 4f
                ComposeUtil.rowSpacer(rowScope, gap, state, 54)
                // The amount is shown as plain text in the accent color at 18 sp.
                val countText = exchangeCount.toString()
                val accent = ThemeColors.accent
                Labels.label(countText, null, accent, TextSizes.sp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, state, 3072, 0, 131058)
                ComposeUtil.rowSpacer(rowScope, gap, state, 54)
                // A filler weighted 1.0 takes the leftover width, pushing the button to the row's
                // end.
                androidx.compose.foundation.layout.u113c.ཙ(rowScope.weight(modifier, 1.0f, true), state)
                // The exchange button is only emitted while enabled is false; its click handler is
                // NoOpClick and its content comes from ExchangeButtonContent built from the unit
                // and the amount.
                if (!enabled) {
                    val onClick = NoOpClick.instance
                    val buttonSize = ButtonStyles.defaultSize
                    val foreground = Palette.foreground
                    Buttons.button(onClick, null, false, null, null, null, ButtonStyles.colors(accent, foreground, foreground, state, 56), null,
                        app.jvm.ua0a.ⴷ(state, 513479565, ExchangeButtonContent(10, unit, exchangeCount)), state, 100663302,
                        190)
                }
                // Closes the row node, ending this branch.
                ComposeGroups.endNodes(state, false, true, false, false)
                return
            }
        }
    }
}
