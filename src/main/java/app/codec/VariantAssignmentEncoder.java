/*
 * Firebase object encoder that writes a VariantAssignment as two named fields, rolloutId and then
 * variantId. The encoder is shared through the static INSTANCE and reuses its static field
 * descriptors.
 */
package app.codec;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

public final class VariantAssignmentEncoder implements ObjectEncoder {
    public static final VariantAssignmentEncoder INSTANCE = new VariantAssignmentEncoder();
    public static final FieldDescriptor ROLLOUT_ID_FIELD = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_FIELD = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // These casts throw ClassCastException when the value or the context has any other type.
        VariantAssignment assignment = (VariantAssignment) value;
        ObjectEncoderContext writer = (ObjectEncoderContext) context;
        writer.add(ROLLOUT_ID_FIELD, assignment.rolloutId);
        writer.add(VARIANT_ID_FIELD, assignment.variantId);
    }
}
