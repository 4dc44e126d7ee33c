/*
 * Holds one coupon as parsed by CouponDTOAdapter, and its extra field's concrete type follows
 * betTypeName.
 */
package com.solrerix.bets.impl.network.dto

data class CouponDTO(
  val objectId: String,
  val system: Int,
  val couponId: String,
  val registrationTime: Long,
  val betTypeName: String,
  val betState: String,
  val calculated: Boolean,
  val betSum: Double,
  val winSum: Double,
  val bonusAccountBetSum: Double,
  val bonusAccountWinSum: Double,
  val extra: CouponExtraFieldDTO,
)
