/*
 * Error consumer that logs any throwable through Timber and otherwise swallows it.
 */
package com.meldalor.appupdate.domain.usecase

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object AppUpdateUCCheckForUpdateClosure3 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t)
    }
}
