/*
 * Old and new parameter numbers of a factor; a null side makes getDirection report NONE.
 */
package com.meldalor.sdk.tablet.line.dto.change;

public class ParamChange {
    public final Integer fromValue;
    public final Integer toValue;

    ParamChange(Integer fromValue, Integer toValue) {
        this.fromValue = fromValue;
        this.toValue = toValue;
    }

    public ChangeDirection getDirection() {
        return ChangeDirection.fromValues(fromValue, toValue);
    }
}
