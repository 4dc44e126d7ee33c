/*
 * Read-only rate and scale pair, filled by deserialization since it has no setters.
 */
package com.meldalor.sdk.deposit.model;

public class CurrencyRate {
    private double rate;
    private int scale;

    public double       getRate()                   { return rate; }
    public int          getScale()                  { return scale; }
}
