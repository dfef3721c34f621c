/*
 * Base for dialog destinations. Its final key is the runtime simple class name, and its final node
 * is a Dialog built from dialogOptions whose content lambda calls the subclass's Content.
 */
package com.lorbetix.step

import com.roudikk.guia.core.Dialog
import com.roudikk.guia.core.NavigationKey

import androidx.compose.runtime.Composable

import navigation.DialogOptions
import navigation.Navigator

abstract class DialogDestinationNode(val dialogOptions: DialogOptions) :
    NavigationKey.WithNode<Dialog> {
    constructor() : this(DialogOptions(7))

    final override fun Ѭ(): String = this::class.java.simpleName

    final override fun 㸫(): Dialog = Dialog(dialogOptions) { navigator, dialog -> Content(navigator, dialog) }

    @Composable
    abstract fun Content(
        navigator: Navigator, dialog: Dialog
    )
}
