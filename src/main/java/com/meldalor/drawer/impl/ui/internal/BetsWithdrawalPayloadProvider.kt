package com.meldalor.drawer.impl.ui.internal

import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPayload
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану операций на вывод.
 */
internal object BetsWithdrawalPayloadProvider : () -> BaseScreenPayload {
    /**
     * Each call builds a new BetsOperationsWithdrawalPayload with default arguments and no
     * parameters taken from the drawer.
     */
    override fun invoke(): BaseScreenPayload = BetsOperationsWithdrawalPayload()
}
