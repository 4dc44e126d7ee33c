/*
 * Declares the Retrofit suspend endpoints for sign-in, registration (form validation, SMS sending,
 * continuation, customer info), password recovery and fetching a raw body by relative path. Every
 * call except fetchByUrl returns a BaseResponse wrapper, and where a payment id is needed it
 * travels in the X-Payment-Id header rather than the body.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import ru.zalvovik.mobile.paymentsdk.internal.core.network.dto.BaseResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.newpassword.data.NewPasswordRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.signin.data.SignInRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.signin.data.SignInResponse
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.CustomerInfo
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.RegistrationRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data.ValidateRegistrationFormRequest
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

/**
 * Api авторизации и регистрации
 */
internal interface AuthRegistrationApi {

    /**
     * Credentials go in the JSON body, while the payment id is sent separately as a header.
     */
    @POST("auth")
    suspend fun signIn(
        @Body body: SignInRequest,
        @Header("X-Payment-Id") paymentIdHeader: String,
    ): BaseResponse<SignInResponse>

    /**
     * Only the form is sent, with no payment header; the typed payload is Unit.
     */
    @POST("registration/formValidation")
    suspend fun validateRegistrationForm(
        @Body form: ValidateRegistrationFormRequest
    ): BaseResponse<Unit>

    /**
     * The request has no body, so the X-Payment-Id header is its only input.
     */
    @POST("registration/sendMessage")
    suspend fun sendMessage(
        @Header("X-Payment-Id") paymentId: String
    ): BaseResponse<SendMessageResponse>

    @POST("registration/continue")
    suspend fun continueRegistration(
        @Header("X-Payment-Id") paymentIdHeader: String,
        @Body body: RegistrationRequest
    ): BaseResponse<Unit>

    /**
     * Recovery sends no payment header, only the request body.
     */
    @POST("auth/passwordRecovery")
    suspend fun recoverPassword(@Body body: NewPasswordRequest) : BaseResponse<Unit>

    /**
     * The id is nullable; Retrofit omits a header whose value is null, so the request can go out
     * without one.
     */
    @GET("registration/customerInfo")
    suspend fun getCustomerInfo(@Header("X-Payment-Id") paymentId: String?) : BaseResponse<CustomerInfo>

    /**
     * With encoded = true, slashes in endpoint are kept, so a multi-segment path such as
     * "docs/terms" is inserted as is; the raw ResponseBody is returned unparsed.
     */
    @GET("{endpoint}")
    suspend fun fetchByUrl(@Path("endpoint", encoded = true) endpoint: String): ResponseBody
}
