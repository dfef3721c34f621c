/*
 * A KoinAccess that also exposes a Koin Scope through getScope.
 */
package app.di5;

import org.koin.core.scope.Scope;

public interface ScopeAccess extends KoinAccess {
    Scope getScope();
}
