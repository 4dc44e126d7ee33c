/*
 * Lets callers dismiss the coupon history details view.
 */
package com.solrerix.ui.betsoperationswithdrawal.api.delegate

interface IHistoryCouponDetailsViewDelegate {

    fun dismiss()

}
