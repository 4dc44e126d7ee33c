/*
 * Wraps one shouldHide flag; as a data class, instances compare by value.
 */
package com.meldalor.betting.api.domain.usecase.internal.data

data class SingleCouponItemSelectionResult(val shouldHide: Boolean)
