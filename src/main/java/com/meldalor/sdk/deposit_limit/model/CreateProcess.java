/*
 * State data holding daily, seven-day and monthly deposit limits plus a devPrototype flag; boxed
 * types let any value stay null. All four fields are set once in the constructor and have no
 * getters.
 */
package com.meldalor.sdk.deposit_limit.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    private final Double limit1Day;
    private final Double limit7Days;
    private final Double limit1Month;
    private final Boolean devPrototype;

    public CreateProcess(Double limit1Day, Double limit7Days, Double limit1Month, Boolean devPrototype) {
        this.limit1Day = limit1Day;
        this.limit7Days = limit7Days;
        this.limit1Month = limit1Month;
        this.devPrototype = devPrototype;
    }
}
