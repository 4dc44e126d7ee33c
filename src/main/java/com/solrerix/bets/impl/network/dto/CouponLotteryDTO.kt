/*
 * Holds a coupon's lottery extra payload, used when betType is LOTTERY, and only eventTime is
 * declared nullable.
 */
package com.solrerix.bets.impl.network.dto

data class CouponLotteryDTO(
  val ticketDescription: String,
  val nlTicketId: String,
  val productName: String,
  val drawNum: String,
  val eventTime: Long?,
  val mainNumbers: String,
  val subNumbers: String,
) : CouponExtraFieldDTO
