/*
 * Declares a memberless singleton whose only information is its type.
 */
package com.meldalor.process.android.depositlimits.ui.view.data

object DepositLimitsProcessCancellation
