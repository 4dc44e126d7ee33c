/*
 * Lists the actions the SDK can request as a sealed Parcelable hierarchy, so each one can be
 * stored in a Bundle and restored.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal sealed class SdkAction : Parcelable {
    @Parcelize
    data class OpenAlfaClick(val url: String) : SdkAction()

    @Parcelize
    data class OpenLegalInfo(val legalInfoCaseParams: PaymentStatus) : SdkAction()

    @Parcelize
    data class ExitSdk(val result: ZalvovikPaymentSdkContract.Result) : SdkAction()

    @Parcelize
    data class RepeatPayment(val restartPayment: Boolean) : SdkAction()

    @Parcelize
    data class OpenSignIn(val phone: String, val paymentSummary: PaymentSummary) : SdkAction()

    /**
     * Carries no data, so one shared instance serves every dismissal.
     */
    @Parcelize
    object Dismiss : SdkAction()
}
