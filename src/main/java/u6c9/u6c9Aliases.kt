package u6c9

/** kotlinx.coroutines Flow. */
typealias u1b46<T> = kotlinx.coroutines.flow.Flow<T>
