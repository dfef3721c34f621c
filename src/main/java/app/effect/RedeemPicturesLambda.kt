/*
 * When invoked, builds a Game2Action from the host TaskViewModel and the value 22 and hands it,
 * with the scope, to u4ab.
 */
package app.effect

import app.jvm.u4ab
import node.Game2Action
import syntax.CoroutineScope

class RedeemPicturesLambda(val host: TaskViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        u4ab.㓧(scope, Game2Action(host, 22))
    }
}
