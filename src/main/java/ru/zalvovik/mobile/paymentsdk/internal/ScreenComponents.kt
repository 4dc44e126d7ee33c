package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Process-wide holders: the stored device identity and the interceptor that sends it.
 */
internal interface ScreenComponents {
    val store: DeviceIdentityInterceptor
    val router: ValueHolder
}
