/*
 * RxJava Consumer that logs every Throwable it receives at error level through Timber.
 */
package com.meldalor.top.ui.view

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object TopFragmentTopLifecycleObserverStartUpdatingClosure2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
