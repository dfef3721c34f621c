/*
 * Passes the navigator and a Game2Node whose args set navFromNotification to false to a navigation
 * helper.
 */
package com.lorbetix.step

class Game2Action(val navigator: com.roudikk.guia.core.Navigator) : Function0<Unit> {
    override fun invoke() {
        u31bb.u3ab9.আ(
            navigator,
            Game2Node(
                args = Game2Node.Game2Args(navFromNotification = false)
            )
        )
    }
}
