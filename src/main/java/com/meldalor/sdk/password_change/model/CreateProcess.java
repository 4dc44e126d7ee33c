package com.meldalor.sdk.password_change.model;

import androidx.annotation.Nullable;

import com.meldalor.sdk.registration.AbstractStateData;

public class CreateProcess extends AbstractStateData {

    /**
     * Boxed so a null value can stand for an absent flag rather than false.
     */
    @SuppressWarnings("unused") // must not be removed, this field is used for JSON serialization
    private final Boolean devPrototype;

    @SuppressWarnings("unused") // must not be removed, this field is used for JSON serialization
    private final Integer devPrototypeValue;

    /**
     * The sign key is optional; null leaves the request unsigned by this constructor.
     */
    public CreateProcess(final Boolean devPrototype,
                         final Integer devPrototypeValue,
                         final @Nullable String signKey) {
        this.devPrototype = devPrototype;
        this.devPrototypeValue = devPrototypeValue;
        setSignKey(signKey);
    }

    public CreateProcess(final Boolean devPrototype, final Integer devPrototypeValue) {
        this(devPrototype, devPrototypeValue, null);
    }
}
