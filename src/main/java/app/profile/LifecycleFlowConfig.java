/*
 * Holds one shared default ConfigEntry, built from a number, a section value and false.
 */
package app.profile;

import app.game2.ui.RedeemScreenComposables;
import config.ConfigEntry;

public abstract class LifecycleFlowConfig {

	public static final ConfigEntry DEFAULT_CONFIG = new ConfigEntry(1507825926, RedeemScreenComposables.SpacerSection, false);
}
