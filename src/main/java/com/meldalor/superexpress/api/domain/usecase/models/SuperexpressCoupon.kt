/*
 * Super express coupon carrying the draw id and the win1, draw and win2 masks; the other base
 * Coupon arguments are null.
 */
package com.meldalor.superexpress.api.domain.usecase.models

import com.meldalor.betting.api.network.data.Coupon

class SuperexpressCoupon(val totoId: Int, stake: Double, val win1Mask: Int, val drawMask: Int, val win2Mask: Int): Coupon(stake, null, null, null, null, null, null, null)
