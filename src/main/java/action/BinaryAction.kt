package action

/** Function2, seen without type arguments. */
typealias BinaryAction = (Any?, Any?) -> Any?
