/*
 * Common sealed parent of the bet-type-specific coupon extra payloads.
 */
package com.solrerix.bets.impl.network.dto

sealed interface CouponExtraFieldDTO
