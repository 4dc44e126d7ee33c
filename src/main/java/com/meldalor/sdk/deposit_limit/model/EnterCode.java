/*
 * State data carrying one code, set once in the constructor and exposed through no getter.
 */
package com.meldalor.sdk.deposit_limit.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class EnterCode extends AbstractStateData {

    private final String code;

    public EnterCode(String code) {
        this.code = code;
    }

}
