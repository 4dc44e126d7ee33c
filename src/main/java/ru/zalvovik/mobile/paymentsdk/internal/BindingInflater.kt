package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater

import ru.zalvovik.mobile.paymentsdk.databinding.CpFragmentSbpRefillBinding

/**
 * Fixed to one binding type, so it only fits fragments that inflate CpFragmentSbpRefillBinding.
 */
internal typealias BindingInflater = (LayoutInflater) -> CpFragmentSbpRefillBinding
