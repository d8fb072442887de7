package com.google.android.gms.common.api;

/** Stand-in for Play services' Scope: one OAuth scope that an API asks the user for. */
public final class Scope {

    public final int versionCode;

    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
