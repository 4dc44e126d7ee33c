/*
 * Runs the mobile-operator withdrawal calls for one payment, sending the constructor's paymentId
 * with every request. Channel, fee and OTP lookups unwrap responseData and throw
 * NullPointerException when it is null. Methods share no mutable state, so call order is up to the
 * caller.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.FeesResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.OtpIsRequiredRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class MobileWithdrawalRepository(
    private val paymentId: String,
    private val mobileWithdrawalServiceApi: PaymentApi3,
    private val webPaymentApiService: PaymentApi,
    private val dradadexWrapper: DradadexWrapper,
    private val optionsRepository: OptionsFetcher
) {
    /**
     * Fetches options first for the image base URL, then maps each channel, using its legal name
     * as the display name.
     */
    suspend fun getPurchaseChannels(): List<PurchaseChannel> {
        val baseImageUrl = optionsRepository.fetchOptions().baseImageUrl
        return mobileWithdrawalServiceApi.fetchPurchaseChannels(paymentId)
            .responseData!!
            .purchaseChannels
            .map {
                PurchaseChannel(
                    channel = it.channel,
                    name = it.legalName,
                    iconUrl = baseImageUrl?.plus("/mobile-operators/${it.iconName}.png"),
                    category = it.category
                )
            }
    }

    suspend fun getFees(
        channel: String
    ): FeesResponse {
        return mobileWithdrawalServiceApi
            .fetchFees(paymentId, channel)
            .responseData!!
    }

    suspend fun isOtpRequired(
        channel: String,
        phone: String
    ): Boolean {
        return mobileWithdrawalServiceApi
            .sendOtpIsRequired(
                paymentId,
                OtpIsRequiredRequest(channel, phone)
            )
            .responseData!!
            .isOtpRequired
    }

    /**
     * The anti-fraud token is fetched first and sent with the start request.
     */
    suspend fun startPocket(phone: String, channel: String, smsCode: String?) {
        val antiFraudResponse = dradadexWrapper.fetchToken()
        // The phone number is sent as pocketName, rememberPocket is always null, and the response
        // is discarded.
        webPaymentApiService.startPocketPayment(
            paymentId,
            body = StartPocketRequest(
                channel = channel,
                smsCode = smsCode,
                rememberPocket = null,
                dradadexTid = antiFraudResponse,
                pocketName = phone
            )
        )
    }
}
