/*
 * A memberless singleton whose one instance serves only as a marker value.
 */
package com.meldalor.loyalty.api.domain.data

object LoyaltyActionResult
