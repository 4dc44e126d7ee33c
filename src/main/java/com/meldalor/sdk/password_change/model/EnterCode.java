package com.meldalor.sdk.password_change.model;

import com.meldalor.sdk.registration.AbstractStateData;

public class EnterCode extends AbstractStateData {

    @SuppressWarnings("unused") // must not be removed, this field is used for JSON serialization
    private final String code;

    /**
     * Конструктор запроса.
     *
     * @param code направленный пользователю по CMRP код.
     */
    public EnterCode(final String code) {
        // Sent as given; no format check on the code is done here.
        this.code = code;
    }
}
