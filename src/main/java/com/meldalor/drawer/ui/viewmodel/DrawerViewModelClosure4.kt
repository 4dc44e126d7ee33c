/*
 * RxJava error consumer that logs each received throwable via Timber.
 */
package com.meldalor.drawer.ui.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object DrawerViewModelClosure4 : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
