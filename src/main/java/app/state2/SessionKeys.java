/*
 * Holds one KeyedComposable constant that ties a fixed integer key to the DownloadTextSection
 * composable.
 */
package app.state2;

import app.game2.ui.RedeemScreenComposables;
import compose.KeyedComposable;

public abstract class SessionKeys {
    public static final KeyedComposable SESSION_KEY = new KeyedComposable(-405125223, RedeemScreenComposables.DownloadTextSection, false);
}
