/*
 * Passes the navigator and a Game1Node whose args set navFromNotification to false to a navigation
 * helper.
 */
package com.lorbetix.step

class Game1Action(val navigator: com.roudikk.guia.core.Navigator) : Function0<Unit> {
    override fun invoke() {
        u31bb.u3ab9.আ(
            navigator,
            Game1Node(
                args = Game1Node.Game1Args(navFromNotification = false)
            )
        )
    }
}
