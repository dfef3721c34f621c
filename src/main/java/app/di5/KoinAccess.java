/*
 * Marker interface that adds nothing to Koin's KoinComponent.
 */
package app.di5;

import org.koin.core.component.KoinComponent;

public interface KoinAccess extends KoinComponent {
}
