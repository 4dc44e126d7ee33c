package com.meldalor.paymentsettings.impl.fon.ui.viewmodel.depositsettings

/**
 * Вкладки экрана "Способы пополнения".
 */
enum class DepositSettingsTab {
    /*
     * Кошельки.
     */
    CARDS,

    /*
     * Чеки.
     */
    RECEIPTS
}
