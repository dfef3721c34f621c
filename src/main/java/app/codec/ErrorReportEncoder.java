/*
 * Firebase object encoder that writes an ErrorInfo as three named fields, name, importance and
 * frames, in that order, through the encoder context. A single shared INSTANCE is exposed, and the
 * field descriptors are static constants reused on every call.
 */
package app.codec;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import java.io.IOException;

public final class ErrorReportEncoder implements ObjectEncoder {
    public static final ErrorReportEncoder INSTANCE = new ErrorReportEncoder();
    public static final FieldDescriptor NAME_FIELD = FieldDescriptor.of("name");
    public static final FieldDescriptor IMPORTANCE_FIELD = FieldDescriptor.of("importance");
    public static final FieldDescriptor FRAMES_FIELD = FieldDescriptor.of("frames");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts throw ClassCastException if the value is not an ErrorInfo or the context is
        // not an ObjectEncoderContext.
        ErrorInfo info = (ErrorInfo) value;
        ObjectEncoderContext writer = (ObjectEncoderContext) context;
        writer.add(NAME_FIELD, info.name);
        writer.add(IMPORTANCE_FIELD, info.importance);
        writer.add(FRAMES_FIELD, info.frames);
    }
}
