/*
 * Single-method listener that reports an item id with its favorite flag; being a fun interface, it
 * can be implemented with a lambda.
 */
package com.meldalor.payments.impl.fon.ui.callback

fun interface IPaymentFacilityOnFavoriteClickListener {
    fun onFavouriteClick(id: String, isFavorite: Boolean)
}
