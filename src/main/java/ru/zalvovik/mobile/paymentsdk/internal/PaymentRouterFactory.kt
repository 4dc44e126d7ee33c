/*
 * A singleton factory that builds a new RegistrationServices over the shared NetworkModule
 * instance on every call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object PaymentRouterFactory : () -> RegistrationServices {
    override fun invoke(): RegistrationServices {
        return RegistrationServices(NetworkModule.getInstance())
    }
}
