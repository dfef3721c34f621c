package app.di5;

import app.scope.ModuleScope;

/**
 * Implementers must supply a ModuleScope as well as getKoin.
 */
public interface ScopeAccess extends KoinAccess {
    ModuleScope getScope();
}
