package com.google.android.gms.common.annotation;

/** Stand-in for Play services' KeepForSdk marker: it marks the SDK members that shrinkers keep. */
public @interface KeepForSdk {
}
