/*
 * Asks Google Pay, as a suspending call, whether the device can pay by card. isReadyToPay builds
 * the request from serializable DTOs and encodes it to JSON with the shared PaymentConfig
 * serializer. It then parses that JSON into a Wallet request and submits it to a payments client
 * built from PaymentConfig wallet options. The caller stays suspended until one of the three
 * listener classes reports how the task ended: success resumes with its Boolean, failure resumes
 * with false, and cancellation cancels the coroutine.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay

import android.content.Context
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import ru.zalvovik.mobile.paymentsdk.internal.PaymentConfig
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.BillingAddressParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.CardPaymentMethodParameters
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.IsReadyToPayPaymentMethod
import ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request.IsReadyToPayRequestDto

internal object GooglePayUtils {

    private const val TAG = "GooglePayUtils"

    suspend fun isReadyToPay(context: Context): Boolean {

        // The same continuation goes to all three listeners. A task ends in only one of success,
        // failure or cancellation, so only the matching listener resumes or cancels it.
        return suspendCancellableCoroutine { continuation ->

            val walletOptions: Wallet.WalletOptions = PaymentConfig.walletOptions
            val paymentsClient = Wallet.getPaymentsClient(context, walletOptions)

            // Describes a Google Pay API 2.0 readiness check for cards only, on the configured
            // auth methods and networks, requiring a full billing address.
            val requestDto = IsReadyToPayRequestDto(
                apiVersion = 2,
                apiVersionMinor = 0,
                allowedPaymentMethods = listOf(
                    IsReadyToPayPaymentMethod(
                        type = "CARD",
                        parameters = CardPaymentMethodParameters(
                            allowedAuthMethods = PaymentConfig.authMethods,
                            allowedCardNetworks = PaymentConfig.cardNetworks,
                            billingAddressRequired = true,
                            billingAddressParameters = BillingAddressParameters(
                                format = "FULL"
                            ),
                        ),
                    ),
                ),
            )

            val requestJson = PaymentConfig.json.encodeToString<IsReadyToPayRequestDto>(
                requestDto
            )

            // fromJson parses the encoded string, so the DTO field names must match the Google Pay
            // request schema.
            val request = IsReadyToPayRequest.fromJson(
                requestJson
            )

            val task = paymentsClient.isReadyToPay(request)
            task
                .addOnCanceledListener(CancelListener(continuation))
                .addOnSuccessListener(SuccessListener(continuation))
                .addOnFailureListener(FailureListener(continuation))
        }
    }
}
