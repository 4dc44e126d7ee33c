/*
 * Joins the bottom-sheet contract with the coupon bet widget contract in one type.
 */
package com.meldalor.betting.ui.widget.bottomsheet

import com.meldalor.betting.ui.widget.core.betplace.ICouponBetWidget

interface ICouponBottomSheetWidget : IBetBottomSheetWidget, ICouponBetWidget
