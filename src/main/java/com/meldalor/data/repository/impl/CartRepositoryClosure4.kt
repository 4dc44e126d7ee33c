/*
 * Error consumer that logs each received Throwable with Timber and otherwise swallows it.
 */
package com.meldalor.data.repository.impl

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object CartRepositoryClosure4 : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
