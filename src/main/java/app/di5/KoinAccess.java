package app.di5;

import app.di4.DependencyApp;

/**
 * Implementers expose their DependencyApp through getKoin.
 */
public interface KoinAccess {
    DependencyApp getKoin();
}
