/*
 * Activity-result contract that launches a caller-built Intent as is and reads the returned Intent
 * back into a PaymentResult.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ru.jalnovio.mirpay.sdk.api.payment.MirPayPaymentResultExtractor
import ru.jalnovio.mirpay.sdk.data.model.payment.PaymentResult

internal class MirPayResultContract : ActivityResultContract<Intent, PaymentResult?>() {

    /**
     * The input is already a complete launch Intent, so the context is not used.
     */
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult? {
        // resultCode is ignored; a null Intent gives null, otherwise MirPayPaymentResultExtractor
        // does all parsing.
        return intent?.let(MirPayPaymentResultExtractor::extract)
    }
}
