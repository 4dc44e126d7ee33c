/*
 * Contract that maps payload classes to screens, registered either as a factory receiving the
 * payload or as a screen class, with dialog screens and AppScreen instances kept under their own
 * register and get pairs.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseDialogScreen
import com.meldalor.navigation.android.screen.BaseScreenPayload
import kotlin.reflect.KClass

interface IScreensManager {

    fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> BaseDialogScreen<*, P>
    )

    fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        screen: KClass<out BaseDialogScreen<*, P>>
    )

    fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> AppScreen<*>
    )

    fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        screen: KClass<out AppScreen<*>>
    )

    /**
     * Lookups return wildcard types, so callers lose the link between payload and screen types
     * that registration keeps.
     */
    fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *>

    fun getScreen(payload: BaseScreenPayload): AppScreen<*>

}
