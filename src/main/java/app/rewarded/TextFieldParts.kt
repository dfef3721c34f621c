/*
 * Adapts material text field decoration to untyped slot functions and an explicit composer. slot
 * turns each optional function into a composable slot. layout chooses the decoration by field
 * kind. The outlined kind goes through decorate; every other kind, including null, is drawn as a
 * filled field. Null text becomes an empty string and a null transformation becomes None. Null
 * colors or padding fall back to the material defaults for that kind. The composer and the
 * interaction source must not be null, because both are unwrapped with !!.
 */
package app.rewarded

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.VisualTransformation
import runtime.composeIn
import runtime.uncheckedCast

/** Compose material's TextFieldColors. */
typealias FieldColors = TextFieldColors

/** Compose material's TextFieldDefaults (decorates text fields). */
typealias TextFieldDecorator = TextFieldDefaults

/** Compose material's text field kinds (its TextFieldType is internal): filled or outlined. */
enum class TextFieldType { Filled, Outlined }

/**
 * A null slot stays null, so a label, placeholder or icon that was not given is left out. A
 * non-null function is cast to a composable slot without any check, so it must really be one.
 */
private fun slot(content: Function2<Any?, Any?, Any?>?): (@Composable () -> Unit)? = content?.let { uncheckedCast(it) }

/**
 * TextFieldDefaults.OutlinedTextFieldDecorationBox called with an explicit [composer]: draws the
 * outlined field's label, placeholder, icons and [container] (its border) around [innerContent].
 * [defaults] isn't read: callers pass every argument.
 */
@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNUSED_PARAMETER")
fun TextFieldDecorator.decorate(
    text: String?, innerContent: Function2<Any?, Any?, Any?>?, enabled: Boolean, singleLine: Boolean,
    transformation: VisualTransformation?, interactions: InteractionSource?, isError: Boolean,
    label: Function2<Any?, Any?, Any?>?, placeholder: Function2<Any?, Any?, Any?>?,
    leading: Function2<Any?, Any?, Any?>?, trailing: Function2<Any?, Any?, Any?>?,
    colors: FieldColors?, padding: PaddingValues?, container: Function2<Any?, Any?, Any?>?,
    composer: Composer?, changed: Int, changedExtra: Int, defaults: Int,
) = composeIn(composer!!) {
    // A missing inner content or border becomes an empty lambda, which draws nothing. The outlined
    // colors and padding are used when the caller passes none.
    OutlinedTextFieldDecorationBox(
        value = text.orEmpty(),
        innerTextField = slot(innerContent) ?: {},
        enabled = enabled,
        singleLine = singleLine,
        visualTransformation = transformation ?: VisualTransformation.None,
        interactionSource = interactions!!,
        isError = isError,
        label = slot(label),
        placeholder = slot(placeholder),
        leadingIcon = slot(leading),
        trailingIcon = slot(trailing),
        colors = colors ?: TextFieldDefaults.outlinedTextFieldColors(),
        contentPadding = padding ?: TextFieldDefaults.outlinedTextFieldPadding(),
        border = slot(container) ?: {},
    )
}

/** Compose material's text field decoration (TextFieldImpl's CommonDecorationBox), by field kind. */
object TextFieldLayouts {
    /**
     * Decorates [innerContent] as a [type] field with an explicit [composer], through material's
     * TextFieldDecorationBox or OutlinedTextFieldDecorationBox; [container] is the outlined border.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun layout(
        type: TextFieldType?, text: String?, innerContent: Function2<Any?, Any?, Any?>?,
        transformation: VisualTransformation?, label: Function2<Any?, Any?, Any?>?,
        placeholder: Function2<Any?, Any?, Any?>?, leading: Function2<Any?, Any?, Any?>?,
        trailing: Function2<Any?, Any?, Any?>?, enabled: Boolean, singleLine: Boolean, isError: Boolean,
        interactions: InteractionSource?, padding: PaddingValues?, colors: FieldColors?,
        container: Function2<Any?, Any?, Any?>?, composer: Composer?, changed: Int, changedExtra: Int,
        defaults: Int,
    ) {
        // Only Outlined takes this branch. Filled, and a null type, fall through to the filled
        // decoration below.
        if (type == TextFieldType.Outlined) {
            TextFieldDefaults.decorate(
                text, innerContent, enabled, singleLine, transformation, interactions, isError, label,
                placeholder, leading, trailing, colors, padding, container, composer, changed, changedExtra, defaults,
            )
            // Returning here stops a filled box from also being drawn on top of the outlined one.
            return
        }
        composeIn(composer!!) {
            // The filled field uses textFieldColors and label padding. container is not passed
            // here, because only the outlined box has a border slot.
            TextFieldDefaults.TextFieldDecorationBox(
                value = text.orEmpty(),
                innerTextField = slot(innerContent) ?: {},
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = transformation ?: VisualTransformation.None,
                interactionSource = interactions!!,
                isError = isError,
                label = slot(label),
                placeholder = slot(placeholder),
                leadingIcon = slot(leading),
                trailingIcon = slot(trailing),
                colors = colors ?: TextFieldDefaults.textFieldColors(),
                contentPadding = padding ?: TextFieldDefaults.textFieldWithLabelPadding(),
            )
        }
    }
}
