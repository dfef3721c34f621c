/*
 * Builds a diagnostic event request whose only handled content is its repeated batch list, which
 * callers can clear, extend with a whole collection, or read back. Both mutators call copyOnWrite
 * before they change the wrapped request.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DiagnosticEventRequestOuterClass$DiagnosticEventRequest;

import java.util.Collections;
import java.util.List;

public final class DiagnosticEventBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DiagnosticEventBuilder2() {
        super(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.DEFAULT_INSTANCE);
    }

    public final void clearBatch2() {
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).clearBatch();
    }

    public final void addAllBatch2(Iterable iterable) {
        // This appends after any existing entries, so call clearBatch2 first to replace the batch.
        this.copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).addAllBatch(iterable);
    }

    public final List getBatch() {
        // This returns a read-only view, so changes must go through clearBatch2 or addAllBatch2.
        return Collections.unmodifiableList(
                ((DiagnosticEventRequestOuterClass$DiagnosticEventRequest) this.instance).getBatchList());
    }
}
