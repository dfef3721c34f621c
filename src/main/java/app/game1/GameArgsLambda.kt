/*
 * Wraps fixed game1 arguments in a no-argument function that returns Parameters.of(args).
 */
package app.game1

import com.lorbetix.step.Game1Node
import app.di.Parameters

internal class GameArgsLambda(
    private val args: Game1Node.Game1Args,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return Parameters.of(args)
    }

}
