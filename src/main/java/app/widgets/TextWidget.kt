package app.widgets

/** material Text, under this holder name too. */
typealias TextWidget = material.Texts
