package com.google.android.gms.common.util;

/** Stand-in for Play services' VisibleForTesting marker: the member is wider than its use needs, for tests. */
public @interface VisibleForTesting {
}
