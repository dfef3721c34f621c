/*
 * Passes the navigator and a new HomeNode built with default args to a navigation helper.
 */
package com.lorbetix.step

class HomeAction(val navigator: com.roudikk.guia.core.Navigator) : Function0<Unit> {
    override fun invoke() {
        u31bb.u3ab9.ភ(
            navigator,
            HomeNode()
        )
    }
}
