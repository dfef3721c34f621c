/*
 * Two shared KeyedComposable constants, each pairing a fixed integer key with a
 * RedeemScreenComposables entry and a false flag.
 */
package app.effect;

import app.game2.ui.RedeemScreenComposables;
import compose.KeyedComposable;

public abstract class ServiceKeys {
    public static final KeyedComposable PRIMARY_KEY = new KeyedComposable(1217091758, RedeemScreenComposables.CouponFooter, false);
    public static final KeyedComposable SECONDARY_KEY = new KeyedComposable(521305888, RedeemScreenComposables.DownloadButtonRow, false);
}
