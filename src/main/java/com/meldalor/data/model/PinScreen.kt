/*
 * Integer codes 1 to 6 for pin steps, and a serializable screen pairing a title resource with one
 * code.
 */
package com.meldalor.data.model

import androidx.annotation.StringRes

import java.io.Serializable

/**
 * Each code is distinct, so one value names one step.
 */
const val CREATE_PIN_STEP_1 = 1
const val CREATE_PIN_STEP_2 = 2
const val CHANGE_PIN_STEP_1 = 3
const val CHANGE_PIN_STEP_2 = 4
const val CHANGE_PIN_STEP_3 = 5
const val ENTER_TO_SETTINGS = 6


data class PinScreen(@StringRes val title: Int, val code: Int) : Serializable
