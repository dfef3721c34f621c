// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.DiagnosticEventRequestOuterClass.DiagnosticEventRequest: called members only, no wire format.
package gateway.v1;

import java.util.ArrayList;
import java.util.List;

public final class DiagnosticEventRequestOuterClass$DiagnosticEventRequest extends GatewayMessage {
    public static final DiagnosticEventRequestOuterClass$DiagnosticEventRequest DEFAULT_INSTANCE = new DiagnosticEventRequestOuterClass$DiagnosticEventRequest();

    static {
        registerDefaultInstance(DiagnosticEventRequestOuterClass$DiagnosticEventRequest.class, DEFAULT_INSTANCE);
    }

    private final List<Object> batch = new ArrayList<>();
    public List<Object> getBatchList() { return batch; }
    /**
     * Stores null elements; the generated addAllBatch throws NullPointerException instead.
     */
    public void addAllBatch(Iterable<?> values) { for (Object value : values) batch.add(value); }
    public void clearBatch() { batch.clear(); }
}
