/*
 * Immutable request body that asks for an express to be complemented toward a desired outcome,
 * optionally bounded and filtered by excluded events and sports. The boxed fields may be null.
 * Gson leaves null fields out of the JSON unless its builder is set to serialize nulls.
 */
package com.meldalor.sdk.features.combo_constructor.request;

import com.meldalor.sdk.features.combo_constructor.model.ComboEventInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ComboConstructorComplementRequestBody implements Serializable {

    /**
     * The outcome is a primitive double, so it is always written, while precision and the borders
     * may be absent.
     */
    @SerializedName("desired_outcome") private final double outcome;
    @SerializedName("precision") private final Double precision;
    @SerializedName("lower_border") private final Integer lowerBorder;
    @SerializedName("upper_border") private final Integer upperBorder;
    /**
     * Written as "express", a list of e/f id pairs, one pair per chosen event.
     */
    @SerializedName("express") private final List<ComboEventInfo> events;
    @SerializedName("excluded_events") private final List<Integer> excludedEventIds;
    /**
     * Holds discipline ids, sent under the "excluded_sports" key.
     */
    @SerializedName("excluded_sports") private final List<Integer> excludedDisciplineIds;

    public ComboConstructorComplementRequestBody(double outcome, Double precision, Integer lowerBorder, Integer upperBorder, List<ComboEventInfo> events, List<Integer> excludedEventIds, List<Integer> excludedDisciplineIds) {
        this.outcome = outcome;
        this.precision = precision;
        this.lowerBorder = lowerBorder;
        this.upperBorder = upperBorder;
        this.events = events;
        this.excludedEventIds = excludedEventIds;
        this.excludedDisciplineIds = excludedDisciplineIds;
    }
}
