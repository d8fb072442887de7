/*
 * Pairs an Amount with a Rate, both doubles.
 */
package com.valrodex.payment.entities;

public class ExchangeRate {

    public double Amount, Rate;
}
