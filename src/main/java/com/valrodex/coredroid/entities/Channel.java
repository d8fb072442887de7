/*
 * Channel codes; Mobile is 2, which is also RequestInfo's default Channel.
 */
package com.valrodex.coredroid.entities;

public class Channel {
    public static final int Mobile = 2;
}
