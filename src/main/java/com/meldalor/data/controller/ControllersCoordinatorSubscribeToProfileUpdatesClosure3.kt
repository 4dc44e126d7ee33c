package com.meldalor.data.controller

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Обработчик ошибок при обработке изменений профиля пользователя
 *
 */
internal object ControllersCoordinatorSubscribeToProfileUpdatesClosure3 : Consumer<Throwable> {
    /**
     * Errors are only logged, not rethrown.
     */
    override fun accept(e: Throwable) = Timber.e(e)
}
