/*
 * Logs any error from the user settings update through Timber.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UpdateUserSettingsErrorConsumer : Consumer<Throwable?> {
    override fun accept(throwable: Throwable?) {
        Timber.e(throwable)
    }
}
