// Stand-in for Firebase Messaging's package-private TopicOperation: an operation and a topic, stored as "operation!topic".
package app.messaging;

import java.util.regex.Pattern;

public final class TokenPair {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    public final String operation;
    public final String topic;
    public final String value;

    /**
     * Takes the topic as given, without checking it against PATTERN, whereas Firebase's
     * TopicOperation rejects an invalid topic name.
     */
    public TokenPair(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.value = operation + "!" + topic;
    }
}
