/*
 * Error handler that writes the received throwable to Timber at error level.
 */
package com.meldalor.ui.view.fragment

import timber.log.Timber

internal object BetKeyboardFragmentSetupObserversClosure22: (Throwable) -> Unit { override fun invoke(e: Throwable) = Timber.e(e) }
