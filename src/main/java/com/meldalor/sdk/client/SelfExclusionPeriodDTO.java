/*
 * Lists the self-exclusion periods a caller can choose and pairs each one with the fixed string
 * that a request body stores for it.
 */
package com.meldalor.sdk.client;

public enum SelfExclusionPeriodDTO {
    INFINITELY("Infinitely"),
    DAYS_30("30Days"),
    DAYS_180("180Days"),
    YEARS_1("1Year"),
    YEARS_2("2Years"),
    YEARS_5("5Years");

    private final String jsonValue;

    SelfExclusionPeriodDTO(String jsonValue) {
        this.jsonValue = jsonValue;
    }

    public String getJsonValue() {
        return jsonValue;
    }
}
