package ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation

import android.content.Context
import android.content.Intent
import ru.zalvovik.mobile.paymentsdk.internal.ZalvovikPaymentSdkContract

/**
 * The same host as [RootActivity] for the bottom-sheet mode: the merchant's screen stays visible
 * behind the sheet, so this activity is started with a transparent theme.
 */
internal class TransparentRootActivity : RootActivity() {

    companion object {
        fun buildIntent(
            context: Context,
            paymentId: String,
            config: ZalvovikPaymentSdkContract.Payment.Config?,
        ): Intent = Intent(context, TransparentRootActivity::class.java)
            .putExtra(EXTRA_PAYMENT_ID, paymentId)
            .putExtra(EXTRA_CONFIG, config ?: ZalvovikPaymentSdkContract.Payment.Config.DEFAULT)
    }
}
