/*
 * Classifies a move between an old and a new number as UP, DOWN or NONE, with overloads for
 * primitive double, boxed Double and boxed Integer. The boxed overloads treat a null side as no
 * change.
 */
package com.meldalor.sdk.tablet.line.dto.change;

import com.meldalor.core.util.GeneralUtils;

public enum ChangeDirection {
    UP,
    DOWN,
    NONE;

    /**
     * Exact comparison: any difference, however small, counts as UP or DOWN.
     */
    static ChangeDirection fromValues(double fromValue, double toValue) {
        if (toValue == fromValue) return NONE;
        else if (toValue > fromValue) return UP;
        else return DOWN;
    }

    /**
     * Chosen for the Double fields of ValueChange. A missing side gives NONE, and for example 1.80
     * to 1.95 gives UP.
     */
    static ChangeDirection fromValues(Double fromValue, Double toValue) {
        if (fromValue == null || toValue == null || GeneralUtils.equals(fromValue, toValue)) {
            return NONE;
        } else if (toValue > fromValue) {
            return UP;
        } else {
            return DOWN;
        }
    }

    static ChangeDirection fromValues(Integer fromValue, Integer toValue) {
        if (fromValue == null || toValue == null || GeneralUtils.equals(fromValue, toValue)) {
            return NONE;
        } else if (toValue > fromValue) {
            return UP;
        } else {
            return DOWN;
        }
    }
}
