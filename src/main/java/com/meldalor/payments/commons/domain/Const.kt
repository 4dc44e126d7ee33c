/*
 * Declares the shared numeric code that marks a payment facility as unavailable.
 */
package com.meldalor.payments.commons.domain

const val PAYMENT_FACILITY_UNAVAILABLE = 506
