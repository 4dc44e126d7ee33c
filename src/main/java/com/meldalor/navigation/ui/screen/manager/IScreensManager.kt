package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.BaseDialogScreen
import kotlin.reflect.KClass

/**
 * Factory registry mapping payload classes to screen and dialog screen creators. Lookups use the
 * exact runtime class of the payload, so a subclass of a registered payload class is not matched
 * and makes getScreen and getDialogScreen throw.
 */
interface IScreensManager {

    /**
     * The main factory for any app screen that should be created depending on a payload
     * @throws [IllegalArgumentException] if the [payload] hasn't been registered
     *
     * @param payload that will trigger or define which [AppScreen] should be created
     *
     * @return instance that dynamically extends of [AppScreen]
     */
    fun getScreen(payload: BaseScreenPayload): AppScreen<*>

    /**
     * The main factory for any dialog screen that should be created depending on a payload
     * @throws [IllegalArgumentException] if the [payload] hasn't been registered
     *
     * @param payload that will trigger or define which [BaseDialogScreen] should be created
     *
     * @return instance that dynamically extends of [BaseDialogScreen]
     */
    fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *>

    /**
     * Register a screen class instance that will be created by default on the received [payloadClass]
     *
     * @param payloadClass target payload that will trigger the [screen] instance creation
     * @param screen app screen class reference that will be used as default in the received [payloadClass]
     */
    fun <P: BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        screen: KClass<out AppScreen<*>>
    )

    /**
     * Registers a screen creator that will be used in order to create the [AppScreen] instance depending on
     * a payload
     *
     * @param payloadClass target payload that will trigger the [matchingFunction]
     * @param matchingFunction specific behavior should be performed depending on payload [payloadClass]
     */
    fun <P: BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> AppScreen<*>)

    /**
     * Register a screen class instance that will be created by default on the received [payloadClass]
     *
     * @param payloadClass target payload that will trigger the [screen] instance creation
     * @param screen dialog screen class reference that will be used as default in the received [payloadClass]
     */
    fun <P: BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        screen: KClass<out BaseDialogScreen<*, P>>
    )

    /**
     * Registers a screen creator that will be used in order to create the [BaseDialogScreen] instance depending on
     * a generic ***payload***
     *
     * @param payloadClass target payload that will trigger the [matchingFunction]
     * @param matchingFunction specific behavior should be performed depending on payload [payloadClass]
     */
    fun <P: BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> BaseDialogScreen<*, P>)

}
