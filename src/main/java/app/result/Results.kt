/*
 * Returns a Result's failure; null or anything that is not a Result gives null.
 */
package app.result

object Results {
    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = (result as? Result<*>)?.exceptionOrNull()
}
