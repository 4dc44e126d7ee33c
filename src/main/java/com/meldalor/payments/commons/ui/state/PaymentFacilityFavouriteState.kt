/*
 * Three data-less singleton states for a payment facility's favourite flag, compared by identity.
 */
package com.meldalor.payments.commons.ui.state

sealed class PaymentFacilityFavouriteState {
    object Normal : PaymentFacilityFavouriteState()
    object Favourite : PaymentFacilityFavouriteState()
    object Switching : PaymentFacilityFavouriteState()
}
