/*
 * Error consumer that logs each received throwable at error level through Timber.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CartInnerFragmentSetupObserversClosure8 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
