package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.announcement.data.AnnouncementsResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

/**
 * The arguments and component holders that [PhoneInputFragment] builds its view model from.
 */
internal class PhoneInputViewModelParams(
    val paymentId: String,
    val channel: PurchaseChannel,
    val summary: PaymentSummary,
    val announcementsResponse: AnnouncementsResponse?,
    val dependencies: ScreenDependencies,
    val withdrawal: WithdrawalComponent2,
    val routing: PaymentDependencies2,
    val sms: SmsCodeServiceHolder,
    val feature: FeatureComponent,
)
