package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's RemoteMessage (no Firebase here): a push message's data payload. */
public class RemoteMessage {
    public final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data == null ? new HashMap<>() : data;
    }

    public Map<String, String> getData() { return data; }
}
