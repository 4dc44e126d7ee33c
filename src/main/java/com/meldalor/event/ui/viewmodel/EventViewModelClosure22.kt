/*
 * Error consumer that passes only the throwable's toString text to TimberLog.d.
 */
package com.meldalor.event.ui.viewmodel

import com.meldalor.utils.TimberLog

import io.reactivex.functions.Consumer

internal object EventViewModelClosure22
    : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        TimberLog.d(it.toString())
    }
}
