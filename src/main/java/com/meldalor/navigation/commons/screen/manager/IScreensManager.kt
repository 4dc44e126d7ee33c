/*
 * Declares how screens and dialog screens are registered against payload classes, and how the
 * screen for a given payload is looked up. Each kind can be registered either by a function that
 * builds the screen from the payload or by a screen class.
 */
package com.meldalor.navigation.commons.screen.manager

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlin.reflect.KClass

interface IScreensManager {
    fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> AppScreen<*>
    )

    /**
     * Unlike the dialog variant below, the screen class here is not tied to the payload type P.
     */
    fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        screen: KClass<out AppScreen<*>>
    )

    fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> BaseDialogScreen<*, P>
    )

    fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        screen: KClass<out BaseDialogScreen<*, P>>
    )

    fun getScreen(payload: BaseScreenPayload): AppScreen<*>

    fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *>
}
