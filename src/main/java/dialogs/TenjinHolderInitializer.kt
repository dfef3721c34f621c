/*
 * Returns the AccountRepository. A KoinScopeComponent resolves it from its own scope, so scoped
 * definitions are found; any other component resolves it through getKoin().
 */
package dialogs

import app.remote.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

/** Resolves the AccountRepository (the Tenjin holder) from [koinComponent]'s scope; [caseIndex] 20 picks it. */
class TenjinHolderInitializer(
    private val koinComponent: KoinComponent,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return if (koinComponent is KoinScopeComponent) koinComponent.scope.get<AccountRepository>() else koinComponent.getKoin().get<AccountRepository>()
    }
}
