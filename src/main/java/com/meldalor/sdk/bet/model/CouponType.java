package com.meldalor.sdk.bet.model;

/**
 * System bets are told apart from express only by a non-zero Coupon.system.
 */
public enum CouponType
{
    SINGLE,   // Обычный
    EXPRESS,  // Экспресс
    SYSTEM,   // Системный
}
