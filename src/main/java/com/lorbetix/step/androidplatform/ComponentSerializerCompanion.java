/*
 * Companion accessor that returns the single shared ComponentSerializer instance.
 */
package com.lorbetix.step.androidplatform;

public final class ComponentSerializerCompanion {
    public final u12eb.u3ab9 serializer() {
        return ComponentSerializer.INSTANCE;
    }
}
