/*
 * Defines the function shape that inflates the SBP refill screen's view binding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater

internal typealias BindingInflater = (LayoutInflater) -> CpFragmentSbpRefillBinding
