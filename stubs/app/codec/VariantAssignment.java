// Stand-in for Firebase Crashlytics' report model of a rollout variant (CrashlyticsReport...RolloutVariant): the fields its encoder reads.
package app.codec;

public final class VariantAssignment {
    public final String rolloutId;
    public final String variantId;

    public VariantAssignment(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }
}
