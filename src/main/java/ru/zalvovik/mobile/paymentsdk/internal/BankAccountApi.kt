/*
 * Declares the Retrofit suspend endpoints for withdrawing a payment to a bank account: starting
 * the withdrawal to a new or a saved account, looking up a bank by BIC, fetching account details
 * and checking a message. Calls under payment/{paymentId} put the payment id in the URL path,
 * while the info lookups send it in the X-Payment-Id header instead. Each call returns its payload
 * wrapped in BaseResponse, with Unit where the endpoint returns no data.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.BankAccountInfoResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.BicResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.CheckMessageRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.NewBankAccountWithdrawRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.bankaccount.data.SavedBankAccountWithdrawRequest

internal interface BankAccountApi {

    @POST("payment/{paymentId}/start/newBankAccount")
    suspend fun startNewBankAccount(
        @Path("paymentId") paymentIdPath: String,
        @Body body: NewBankAccountWithdrawRequest
    ): BaseResponse<Unit>

    @POST("payment/{paymentId}/start/savedBankAccount")
    suspend fun startSavedBankAccount(
        @Path("paymentId") paymentIdPath: String,
        @Body body: SavedBankAccountWithdrawRequest
    ): BaseResponse<Unit>

    @GET("info/bic/{bic}")
    suspend fun fetchBic(
        @Header("X-Payment-Id") paymentIdHeader: String,
        @Path("bic") bik: String
    ): BaseResponse<BicResponse>

    /**
     * All three values go as query parameters, so Retrofit URL-encodes them and the payment
     * purpose text travels in the query string.
     */
    @GET("info/bankAccount")
    suspend fun fetchBankAccountInfo(
        @Header("X-Payment-Id") paymentIdHeader: String,
        @Query("recipientBic") recipientBic: String,
        @Query("recipientAccount") recipientAccount: String,
        @Query("paymentPurpose") paymentPurpose: String
    ): BaseResponse<BankAccountInfoResponse>

    @POST("payment/{paymentId}/bankAccount/checkMessage")
    suspend fun checkMessage(
        @Path("paymentId") paymentIdPath: String,
        @Body body: CheckMessageRequest
    ): BaseResponse<Unit>

}
