/*
 * Holds one top-level string constant, exposed to Java through a facade class named
 * BetOnboardingPayloadKt.
 */
@file:JvmName("BetOnboardingPayloadKt")

package com.meldalor.betting.api.ui.data

const val COMBO_QUOTE_FEATURE = "combo_quote_feature"
