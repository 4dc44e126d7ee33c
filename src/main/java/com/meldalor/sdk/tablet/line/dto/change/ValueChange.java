/*
 * Old and new values of a factor; a null side makes getDirection report NONE.
 */
package com.meldalor.sdk.tablet.line.dto.change;

public class ValueChange {
    public final Double fromValue;
    public final Double toValue;

    ValueChange(Double fromValue, Double toValue) {
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public ChangeDirection getDirection() {
        return ChangeDirection.fromValues(fromValue, toValue);
    }
}
