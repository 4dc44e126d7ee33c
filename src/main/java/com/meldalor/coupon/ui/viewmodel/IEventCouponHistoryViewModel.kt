/*
 * Contract for the event coupon history view model, adding nothing beyond IViewModel.
 */
package com.meldalor.coupon.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IEventCouponHistoryViewModel : IViewModel
