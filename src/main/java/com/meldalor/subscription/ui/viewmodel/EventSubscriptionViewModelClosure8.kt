/*
 * RxJava error consumer that logs each received Throwable through Timber.e.
 */
package com.meldalor.subscription.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object EventSubscriptionViewModelClosure8 : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e)
}
