package com.google.firebase.iid;

/**
 * Stand-in for Firebase's instance-id component registrar: its nested holder hands the instance
 * id to the component container.
 */
public class Registrar {

    public static class FIIDInternalAdapter {
        public final FirebaseInstanceId instanceId;

        public FIIDInternalAdapter(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }
    }
}
