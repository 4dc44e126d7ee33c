/*
 * Holds a network provider and builds the SMS-code API from its Retrofit.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SmsCodeServiceHolder(val apiProvider: NetworkDependencies) {

    /**
     * Created on first access, then reused; the default lazy mode synchronizes that first
     * creation.
     */
    val smsCodeServiceApi: SendPaymentMessageApi by lazy {
        apiProvider.retrofit.create(SendPaymentMessageApi::class.java)
    }

}
