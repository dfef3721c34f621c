// Stand-in for Firebase Crashlytics' report model of one thread (CrashlyticsReport...Execution.Thread): the fields its encoder reads.
package app.codec;

import java.util.List;

public final class ErrorInfo {
    public final String name;
    public final int importance;
    public final List<?> frames;

    public ErrorInfo(String name, int importance, List<?> frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
