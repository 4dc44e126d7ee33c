/*
 * Marker view-model interface for the full coupon history, adding nothing to
 * ICouponHistoryViewModel.
 */
package com.meldalor.history.impl.ui.viewmodel

interface IFullCouponHistoryViewModel: ICouponHistoryViewModel
