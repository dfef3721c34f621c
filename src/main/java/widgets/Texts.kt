package widgets

/** material Text, under this holder name too. */
typealias Texts = material.Texts
