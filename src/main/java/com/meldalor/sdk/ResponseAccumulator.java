/*
 * Mutable holder that the conditions request folds paged responses into: scalar fields keep the
 * last item's values, while conditions gathers every item's entries in arrival order.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse;

import java.util.ArrayList;
import java.util.List;

final class ResponseAccumulator {
    final CouponSellHandle handle;
    String result;
    String version;
    boolean hasMoreData;
    Integer recommendedUpdateFrequency;
    List<CalculateConditionsResponse.Condition> conditions;

    ResponseAccumulator(CouponSellHandle handle) {
        this.handle = handle;
        this.conditions = new ArrayList<>();
    }
}
