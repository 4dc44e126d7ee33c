/*
 * Carries a validation flag and a map from field name to value for submitting a form.
 */
package com.meldalor.sdk.form;

import androidx.annotation.NonNull;

import com.meldalor.sdk.form.model.Field;
import com.meldalor.sdk.form.model.Form;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FormData {
    private final boolean isValidated;
    private final Map<String, Object> params;

    @NonNull
    public static FormData fromForm(@NonNull Form form) {
        // A map built from a form is always marked validated. Fields that share a name keep only
        // the value of the last one.
        Map<String, Object> params = new HashMap<>();
        for (Field field : form.getFields())
            params.put(field.getName(), field.getValue());
        return new FormData(true, params);
    }

    @NonNull
    public FormData merge(@NonNull FormData other) {
        // Changes this instance in place and returns it, so both references see the merged map. On
        // equal keys the other form's values replace these.
        params.putAll(other.getParams());
        return this;
    }

    public FormData(
            boolean isValidated,
            Map<String, Object> params
    ) {
        this.isValidated = isValidated;
        this.params = params;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public Map<String, Object> getParams() {
        // A null map reads as an empty immutable map, so callers can iterate without checking.
        return params == null ? Collections.<String, Object>emptyMap() : params;
    }
}
