package com.google.firebase.analytics;

import android.content.Context;

/** Stand-in for Firebase Analytics (no Firebase here): whether collection is on; nothing is sent. */
public class FirebaseAnalytics {
    public static final FirebaseAnalytics instance = new FirebaseAnalytics();
    public boolean collectionEnabled = true;

    public static FirebaseAnalytics getInstance(Context context) { return instance; }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }
}
