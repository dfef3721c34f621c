package theme

/** material Text, under this holder name too. */
typealias TextComponents = material.Texts
