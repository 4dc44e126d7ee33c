/*
 * Start data for this process, carrying only an optional dev prototype flag and value, both kept
 * null unless the flag is enabled.
 */
package com.meldalor.tsupis.verification.model.gosuslugi;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    /** Задаётся, только если devPrototype == true. */
    final Boolean devPrototype;

    /** Задаётся, только если devPrototype == true. */
    final Integer devPrototypeValue;

    public CreateProcess(boolean devPrototype, Integer devPrototypeValue) {
        // The flag becomes true only when asked for and given a value: (true, 5) keeps true and 5,
        // while (true, null) or (false, 5) leave both null.
        this.devPrototype = (devPrototype && (devPrototypeValue != null)) ? true : null;
        this.devPrototypeValue = (this.devPrototype != null) ? devPrototypeValue : null;
    }
}
