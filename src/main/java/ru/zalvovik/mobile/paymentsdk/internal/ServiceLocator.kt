/*
 * Lazily creates one ValueHolderImpl as router, and one DeviceIdentityInterceptor built from that
 * router as store. Reading store first also forces router.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class ServiceLocator : ScreenComponents {
    private val baseService = lazy { ValueHolderImpl() }
    private val wrapperService = lazy { DeviceIdentityInterceptor(router) }

    override val store: DeviceIdentityInterceptor by wrapperService
    override val router: ValueHolder by baseService
}
