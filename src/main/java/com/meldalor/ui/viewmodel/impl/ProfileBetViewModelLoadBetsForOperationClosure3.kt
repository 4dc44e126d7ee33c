package com.meldalor.ui.viewmodel.impl

import timber.log.Timber

/**
 * Объект - потребитель ошибки загрузки ставок для операции.
 * Логгирует ошибку в Timber
 */
internal object ProfileBetViewModelLoadBetsForOperationClosure3 : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        // Errors are only logged here. They are not rethrown or passed on, so a failed load leaves
        // no other trace from this consumer.
        Timber.e(exception)
    }
}
