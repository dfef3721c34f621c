/*
 * Holds only a private log tag string; it declares no methods.
 */
package com.lorbetix.step.data.kvstore;

public final class UserSettingsDataKvKt {
    private static final String TAG = "UserSettingsDataKv";
}
