/*
 * Marker view-model interface for a single coupon history, adding nothing to
 * ICouponHistoryViewModel.
 */
package com.meldalor.history.impl.ui.viewmodel

interface ISingleCouponHistoryViewModel: ICouponHistoryViewModel
