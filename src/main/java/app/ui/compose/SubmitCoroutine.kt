/*
 * When invoked, hands the request captured at construction to sink.㧳.㬌.
 */
package app.ui.compose

class SubmitCoroutine(private val sink: u34ba.u1905, private val request: u1158.u1109) :
    suspend (u232.u2c45) -> Unit {
    override suspend fun invoke(scope: u232.u2c45) {
        sink.㧳.㬌(request)
    }
}
