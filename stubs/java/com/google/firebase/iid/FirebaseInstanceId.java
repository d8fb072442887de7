package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID (no Firebase here): this installation's id and push token, made once per process,
 * handed over through a task that has already completed.
 */
public class FirebaseInstanceId {

    public interface InstanceIdResult {
        String getId();

        String getToken();
    }

    public interface OnCompleteListener {
        void onComplete(Task task);
    }

    /** A completed lookup of the instance id. */
    public static class Task {
        public final InstanceIdResult result;

        public Task(InstanceIdResult result) { this.result = result; }

        public boolean isSuccessful() { return true; }
        public Exception getException() { return null; }
        public InstanceIdResult getResult() { return result; }

        public Task addOnCompleteListener(OnCompleteListener listener) {
            listener.onComplete(this);
            return this;
        }
    }

    public static final FirebaseInstanceId instance = new FirebaseInstanceId();
    public final String id = UUID.randomUUID().toString();
    public final String token = "token-" + id;

    public static FirebaseInstanceId getInstance() { return instance; }
    public String getToken() { return token; }

    public Task getInstanceId() {
        return new Task(new InstanceIdResult() {
            @Override public String getId() { return id; }
            @Override public String getToken() { return token; }
        });
    }
}
