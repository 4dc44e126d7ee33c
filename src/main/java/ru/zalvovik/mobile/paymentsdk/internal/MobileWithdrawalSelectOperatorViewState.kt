package ru.zalvovik.mobile.paymentsdk.internal

/**
 * ViewState для экрана с выбором мобильного оператора.
 *
 * @param purchaseChannels список мобильных операторов
 * @param paymentInfoViewState модель пользовательских данных об оплате
 * @param hasAnnouncements есть ли информационные объявления о платежном методе мобильной связи
 * @param isNextButtonEnabled доступна ли кнопка продолжения
 */
internal data class MobileWithdrawalSelectOperatorViewState(
    val purchaseChannels: List<PurchaseChannelViewState>,
    val paymentInfoViewState: PaymentInfoViewState,
    val hasAnnouncements: Boolean,
    val isNextButtonEnabled: Boolean
)
