/*
 * Mutable holder for conditions-response fields: each scalar starts null until assigned, and the
 * conditions list starts as an empty, appendable ArrayList.
 */
package com.meldalor.coupon.commons.network

import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse

internal class ResponseAccumulator(var result: String? = null,
                                   var version: String? = null,
                                   var hasMoreData: Boolean? = null,
                                   var recommendedUpdateFrequency: Int? = null,
                                   var conditions: ArrayList<CalculateConditionsResponse.Condition> = arrayListOf())
