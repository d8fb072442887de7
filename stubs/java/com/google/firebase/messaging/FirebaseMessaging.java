/*
 * Topics stay in this process's set; the real class registers them with Firebase servers.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging's topic subscriptions: they are kept in this process.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (topic == null || topic.isEmpty()) {
            return new Task<>(null, new IllegalArgumentException("no topic"));
        }
        topics.add(topic);
        return new Task<>(null, null);
    }

    public boolean isSubscribed(String topic) {
        return topics.contains(topic);
    }
}
