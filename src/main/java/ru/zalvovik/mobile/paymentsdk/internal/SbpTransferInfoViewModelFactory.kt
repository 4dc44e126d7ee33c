package ru.zalvovik.mobile.paymentsdk.internal

/**
 * What SbpTransferInfoFragment builds its SbpTransferViewModel from: the transfer info of the
 * arguments and the holders of the SMS code api, the router, the formatter, the error mapper and the
 * logger factory.
 */
internal class SbpTransferInfoViewModelFactory(
    val sbpTransferInfo: SbpTransferInfo,
    val holder: SmsCodeServiceHolder,
    val component: PaymentDependencies2,
    val appComponent: ScreenDependencies,
    val paymentComponent: FeatureComponent,
)
