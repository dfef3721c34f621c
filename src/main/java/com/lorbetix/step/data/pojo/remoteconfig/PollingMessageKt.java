/*
 * Holds two private JSON defaults: a list of message entries and a timing object.
 */
package com.lorbetix.step.data.pojo.remoteconfig;

public final class PollingMessageKt {
    /**
     * Eight placeholder entries with sids 1 through 8, unique and ascending. Each has title and
     * content text numbered to match its sid, and every nav_id is 1.
     */
    private static final String json0 = "[\n  {\n    \"sid\": 1,\n    \"title\": \"title1\",\n    \"content\": \"content1\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 2,\n    \"title\": \"title2\",\n    \"content\": \"content2\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 3,\n    \"title\": \"title3\",\n    \"content\": \"content3\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 4,\n    \"title\": \"title4\",\n    \"content\": \"content4\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 5,\n    \"title\": \"title5\",\n    \"content\": \"content5\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 6,\n    \"title\": \"title6\",\n    \"content\": \"content6\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 7,\n    \"title\": \"title7\",\n    \"content\": \"content7\",\n    \"nav_id\": 1\n  },\n  {\n    \"sid\": 8,\n    \"title\": \"title8\",\n    \"content\": \"content8\",\n    \"nav_id\": 1\n  }\n]";
    /**
     * The key names give 30 minutes before the first push and 20 between later ones; used that
     * way, pushes fall at minutes 30, 50 and 70.
     */
    private static final String json1 = "{\n  \"first_push_after_of_minutes\": 30,\n  \"push_interval_of_minutes\": 20\n}";
}
