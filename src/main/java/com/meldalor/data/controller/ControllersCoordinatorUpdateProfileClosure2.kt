/*
 * Logs profile update errors through Timber without rethrowing them.
 */
package com.meldalor.data.controller

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Обработчик ошибки при обновлении профиля
 *
 */
internal object ControllersCoordinatorUpdateProfileClosure2 : Consumer<Throwable> {
    override fun accept(e: Throwable) = Timber.e(e)
}
