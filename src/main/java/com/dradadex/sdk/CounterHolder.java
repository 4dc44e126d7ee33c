/*
 * Holds two int counters in one eagerly created singleton; both start at zero and change only
 * through the increment methods, one step per call.
 */
package com.dradadex.sdk;

class CounterHolder {
    private static final CounterHolder instance = new CounterHolder();

    private int primaryCount;
    private int secondaryCount;

    private CounterHolder() {
        this.primaryCount = 0;
        this.secondaryCount = 0;
    }

    public static CounterHolder getInstance() {
        return instance;
    }

    public int getPrimaryCount() {
        return primaryCount;
    }

    public int getSecondaryCount() {
        return secondaryCount;
    }

    public void incrementPrimaryCount() {
        // Plain ++ on an int, so after Integer.MAX_VALUE the count wraps to Integer.MIN_VALUE.
        primaryCount++;
    }

    public void incrementSecondaryCount() {
        secondaryCount++;
    }
}
