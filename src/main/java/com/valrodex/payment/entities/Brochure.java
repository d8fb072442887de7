/*
 * Pairs an image URL with its description text.
 */
package com.valrodex.payment.entities;

public class Brochure {

    public String ImageUrl, Description;
}
