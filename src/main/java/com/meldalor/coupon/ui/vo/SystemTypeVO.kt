/*
 * One selectable system option: its bet count, label and selection flag.
 */
package com.meldalor.coupon.ui.vo

data class SystemTypeVO(
    val betsInSystem: Int,
    val systemText: String,
    val isSelected: Boolean
)
