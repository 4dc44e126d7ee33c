package com.meldalor.data.controller

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Обработчик ошибок при получении статуса верификации
 *
 */
internal object ControllersCoordinatorSubscribeToVerificationStatusUpdatesClosure4 : Consumer<Throwable> {
    /**
     * Errors are only logged, not rethrown.
     */
    override fun accept(e: Throwable) = Timber.e(e)
}
