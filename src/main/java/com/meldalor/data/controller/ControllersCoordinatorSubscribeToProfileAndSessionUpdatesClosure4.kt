package com.meldalor.data.controller

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Обработчик ошибок при обработке профиля и сессии
 *
 */
internal object ControllersCoordinatorSubscribeToProfileAndSessionUpdatesClosure4 : Consumer<Throwable> {
    /**
     * Errors are only logged, so the stream error is not rethrown.
     */
    override fun accept(e: Throwable) = Timber.e(e)
}
