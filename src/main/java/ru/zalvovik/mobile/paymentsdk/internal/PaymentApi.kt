package ru.zalvovik.mobile.paymentsdk.internal

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.CompleteOperationRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data.StartPocketRequest

/**
 * Представляет интерфейс для взаимодействия с сервером при работе с веб-платежами
 */
internal interface PaymentApi {

    /**
     * Уведомление сервера, что платеж должен быть повторен
     *
     * @param paymentId Идентификатор платежа
     */
    @POST("payment/{paymentId}/restart")
    suspend fun restartPayment(
        @Path("paymentId") paymentId: String,
    ): BaseResponse<Unit>

    /**
     * Уведомление сервера, что оплата должна быть произведена через веб-процессинг
     *
     * @param paymentId Идентификатор платежа
     */
    @POST("payment/{paymentId}/start/pocket")
    suspend fun startPocketPayment(
        @Path("paymentId") paymentId: String,
        @Body body: StartPocketRequest
    ): BaseResponse<Unit>

    /**
     * Завершение операции
     *
     * @param operationId Идентификатор транзакции
     * @param body Данные для завершения операции
     */
    @POST("payment/complete/{operationId}")
    suspend fun completeOperation(
        @Path("operationId") operationId: Long,
        @Body body: CompleteOperationRequest,
    ): BaseResponse<Unit>

}
