/*
 * Start data for passport completion, whose flag and value pass through unchanged, so a set flag
 * with a null value is kept exactly as given.
 */
package com.meldalor.tsupis.verification.model.passportdatacompletion;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    private final Boolean devPrototype;

    private final Integer devPrototypeValue;

    public CreateProcess(Boolean devPrototype, Integer devPrototypeValue) {
        this.devPrototype = devPrototype;
        this.devPrototypeValue = devPrototypeValue;
    }
}
