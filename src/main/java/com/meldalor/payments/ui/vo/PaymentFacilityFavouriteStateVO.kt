/*
 * Favourite marker state of a payment facility, including an intermediate switching state.
 */
package com.meldalor.payments.ui.vo

sealed class PaymentFacilityFavouriteStateVO {
    object Normal: PaymentFacilityFavouriteStateVO()
    object Favourite: PaymentFacilityFavouriteStateVO()
    object Switching: PaymentFacilityFavouriteStateVO()
}
