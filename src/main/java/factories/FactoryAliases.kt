package factories

// Invented names of Compose types used by the decompiled sources.

/** ComposeUiNode.Constructor's type (ComposeUiNode is internal to the library). */
typealias NodeFactory = () -> Any
