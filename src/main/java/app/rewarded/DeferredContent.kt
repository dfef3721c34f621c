/*
 * Captures every argument of a text field call so the composition can rerun it later as a
 * two-argument function of a Composer and an int. The constructor that is used fixes variant. The
 * decorator constructor stores 0 and the type constructor stores 1, and each keeps its first
 * argument in receiver. When invoked, renderContent casts receiver back to the matching type and
 * forwards all captured fields in the order that target expects. It sets the lowest bit of changed
 * first, and passes both flag words through Flags.updateChanged. All fields are vals, so repeated
 * invocations replay the same arguments.
 */
package app.rewarded

import app.compose.layout.Padding
import androidx.compose.ui.text.input.VisualTransformation as Transformation
import androidx.compose.foundation.interaction.InteractionSource
import app.runtime.Composer
import app.support.Flags
import kotlin.jvm.internal.Lambda

/**
 * Restartable call into one of two text field layouts; [variant] picks which one.
 */
class DeferredContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 routes to TextFieldDecorator.decorate and any other value goes to TextFieldLayouts.layout;
     * only the two constructors assign it, so it is 0 or 1.
     */
    val variant: Int
    /**
     * Holds a TextFieldDecorator when variant is 0 and a TextFieldType otherwise; renderContent
     * casts it according to variant.
     */
    val receiver: Any?
    val text: String?
    val innerContent: Function2<Any?, Any?, Any?>?
    val transformation: Transformation?
    val label: Function2<Any?, Any?, Any?>?
    val placeholder: Function2<Any?, Any?, Any?>?
    val leading: Function2<Any?, Any?, Any?>?
    val trailing: Function2<Any?, Any?, Any?>?
    val enabled: Boolean
    val singleLine: Boolean
    val isError: Boolean
    val interactions: InteractionSource?
    val padding: Padding?
    val colors: FieldColors?
    val container: Function2<Any?, Any?, Any?>?
    val changed: Int
    val changedExtra: Int
    /**
     * Forwarded to both targets exactly as captured, without Flags.updateChanged.
     */
    val defaults: Int

    /**
     * Parameter order mirrors the decorate call rather than the field order; super(2) gives the
     * lambda an arity of two.
     */
    constructor(
        decorator: TextFieldDecorator?,
        text: String?,
        innerContent: Function2<Any?, Any?, Any?>?,
        enabled: Boolean,
        singleLine: Boolean,
        transformation: Transformation?,
        interactions: InteractionSource?,
        isError: Boolean,
        label: Function2<Any?, Any?, Any?>?,
        placeholder: Function2<Any?, Any?, Any?>?,
        leading: Function2<Any?, Any?, Any?>?,
        trailing: Function2<Any?, Any?, Any?>?,
        colors: FieldColors?,
        padding: Padding?,
        container: Function2<Any?, Any?, Any?>?,
        changed: Int,
        changedExtra: Int,
        defaults: Int
    ) : super(2) {
        this.variant = 0
        this.receiver = decorator
        this.text = text
        this.innerContent = innerContent
        this.enabled = enabled
        this.singleLine = singleLine
        this.transformation = transformation
        this.interactions = interactions
        this.isError = isError
        this.label = label
        this.placeholder = placeholder
        this.leading = leading
        this.trailing = trailing
        this.colors = colors
        this.padding = padding
        this.container = container
        this.changed = changed
        this.changedExtra = changedExtra
        this.defaults = defaults
    }

    /**
     * Parameter order mirrors TextFieldLayouts.layout, with transformation and label before
     * enabled; the type argument may be null and is forwarded as a nullable TextFieldType.
     */
    constructor(
        type: TextFieldType?,
        text: String?,
        innerContent: Function2<Any?, Any?, Any?>?,
        transformation: Transformation?,
        label: Function2<Any?, Any?, Any?>?,
        placeholder: Function2<Any?, Any?, Any?>?,
        leading: Function2<Any?, Any?, Any?>?,
        trailing: Function2<Any?, Any?, Any?>?,
        enabled: Boolean,
        singleLine: Boolean,
        isError: Boolean,
        interactions: InteractionSource?,
        padding: Padding?,
        colors: FieldColors?,
        container: Function2<Any?, Any?, Any?>?,
        changed: Int,
        changedExtra: Int,
        defaults: Int
    ) : super(2) {
        this.variant = 1
        this.receiver = type
        this.text = text
        this.innerContent = innerContent
        this.transformation = transformation
        this.label = label
        this.placeholder = placeholder
        this.leading = leading
        this.trailing = trailing
        this.enabled = enabled
        this.singleLine = singleLine
        this.isError = isError
        this.interactions = interactions
        this.padding = padding
        this.colors = colors
        this.container = container
        this.changed = changed
        this.changedExtra = changedExtra
        this.defaults = defaults
    }

    /**
     * Both branches behave the same. p2 must be a Number such as a boxed Int, or the cast throws,
     * and the result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }

            else -> {
                renderContent(p1 as Composer?, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Copies the flag fields and receiver into locals, then dispatches on variant; scope may be
     * null and is handed straight to the target.
     */
    fun renderContent(scope: Composer?, index: Int) {
        val changedExtra = this.changedExtra
        val changed = this.changed
        val receiver = this.receiver
        when (variant) {
            // changed or 1 sets the lowest bit before Flags.updateChanged, for example 6 (0b0110)
            // becomes 7 (0b0111); changedExtra gets no such bit.
            0 -> {
                (receiver as TextFieldDecorator).decorate(
                    text, innerContent, enabled, singleLine, transformation, interactions, isError,
                    label, placeholder, leading, trailing, colors, padding, container, scope,
                    Flags.updateChanged(changed or 1), Flags.updateChanged(changedExtra), defaults
                )
                return
            }

            else -> {
                // Same flag handling as the decorator path, but the receiver is passed as the
                // first argument instead of being the call target.
                TextFieldLayouts.layout(
                    receiver as TextFieldType?, text, innerContent, transformation, label, placeholder,
                    leading, trailing, enabled, singleLine, isError, interactions, padding, colors, container,
                    scope, Flags.updateChanged(changed or 1), Flags.updateChanged(changedExtra), defaults
                )
                return
            }
        }
    }
}
