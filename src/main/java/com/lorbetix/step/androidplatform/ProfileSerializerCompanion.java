/*
 * Companion accessor that returns the single shared ProfileSerializer instance.
 */
package com.lorbetix.step.androidplatform;

public final class ProfileSerializerCompanion {
    public final u12eb.u3ab9 serializer() {
        return ProfileSerializer.INSTANCE;
    }
}
