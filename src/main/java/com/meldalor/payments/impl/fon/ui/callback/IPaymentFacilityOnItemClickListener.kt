/*
 * Single-method listener that takes an item id; being a fun interface, it can be implemented with
 * a lambda.
 */
package com.meldalor.payments.impl.fon.ui.callback

fun interface IPaymentFacilityOnItemClickListener {
    fun onItemClick(id: String)
}
