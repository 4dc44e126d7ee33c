package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.FeesResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data.OtpIsRequiredRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.domain.PurchaseChannel
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

internal class MobileWithdrawalRepository(
    private val paymentId: String,
    private val mobileWithdrawalServiceApi: MobileWithdrawalApi,
    private val webPaymentApiService: WebPaymentApi,
    private val dradadexWrapper: DradadexWrapper,
    private val optionsRepository: OptionsRepository
) {
    /**
     * Icon URLs are null when the options carry no base image URL.
     */
    suspend fun getPurchaseChannels(): List<PurchaseChannel> {
        val baseImageUrl = optionsRepository.getOptions().baseImageUrl
        return mobileWithdrawalServiceApi.getPurchaseChannels(paymentId)
            .responseData!!
            .channels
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
        // Throws a NullPointerException when the response data is absent.
        return mobileWithdrawalServiceApi
            .getFees(paymentId, channel)
            .responseData!!
    }

    suspend fun isOtpRequired(
        channel: String,
        phone: String
    ): Boolean {
        // A response without data throws instead of being read as false.
        return mobileWithdrawalServiceApi
            .otpIsRequired(
                paymentId,
                OtpIsRequiredRequest(channel, phone)
            )
            .responseData!!
            .isRequired
    }

    /**
     * The anti-fraud data is collected first and sent as traffic info with the start request.
     */
    suspend fun startPocket(channel: String, phone: String, email: String) {
        val antiFraudResponse = dradadexWrapper.dradadex()
        webPaymentApiService.startPocket(
            paymentId,
            request = StartPocketRequest(
                phone = phone,
                email = email,
                null,
                trafficInfo = antiFraudResponse,
                withdrawalChannel = channel
            )
        )
    }
}
