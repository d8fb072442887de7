package com.google.android.gms.common.api;

/** Stand-in for Play services' Status: how an API call ended. */
public final class Status {
}
