/*
 * Logs each throwable it receives at error level through Timber, for use as an RxJava error
 * consumer.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object BetKeyboardFragmentSetupUiClosure2x2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
