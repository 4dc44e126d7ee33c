/*
 * Builds screens and dialog screens from payloads through two separate registries, each keyed by
 * the payload's exact runtime class. A registration supplies either a creator function or a screen
 * class. A screen class is wrapped in a creator that constructs it reflectively from the payload.
 * Registering marks that registry's map stale, and the matching get call rebuilds it once before
 * looking up. There is no fallback: an unregistered payload class makes getScreen or
 * getDialogScreen throw IllegalArgumentException.
 */
package com.meldalor.navigation.ui.screen.manager

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.BaseDialogScreen
import kotlin.reflect.KClass

class ScreensManager : IScreensManager {
    private val screens = mutableSetOf<PayloadScreenMatching>()

    private var mustReassociatePayloadScreens = true
    private var associatedPayloadScreens: Map<KClass<out BaseScreenPayload>, PayloadScreenMatching> = mapOf()

    /**
     * Dialog registrations are kept apart from screen registrations, so a payload class registered
     * only as a dialog is unknown to getScreen, and the reverse also holds.
     */
    private val dialogScreens = mutableSetOf<PayloadDialogScreenMatching>()

    private var mustReassociatePayloadDialogScreens = true
    private var associatedPayloadDialogScreens: Map<KClass<out BaseScreenPayload>, PayloadDialogScreenMatching> = mapOf()

    private class PayloadScreenMatching(
        val payloadClass : KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> AppScreen<*>
    )

    private class PayloadDialogScreenMatching(
        val payloadClass : KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> BaseDialogScreen<*, *>
    )

    override fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> AppScreen<*>
    ) {
        // The creator's parameter is widened to BaseScreenPayload; getScreen only calls it with
        // payloads whose class equals payloadClass.
        screens.add(
            PayloadScreenMatching(
                payloadClass,
                matchingFunction as (BaseScreenPayload) -> AppScreen<*>
            )
        )
        mustReassociatePayloadScreens = true
    }

    /**
     * Construction happens inside the creator, so each getScreen call builds a new instance. If
     * that constructor does not take the payload as its only argument, newInstance throws. A class
     * with no public constructor makes first() throw NoSuchElementException at lookup time, not at
     * registration.
     */
    override fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        screen: KClass<out AppScreen<*>>
    ) {
        // The screen is created through its first public constructor, receiving the payload
        screens.add(
            PayloadScreenMatching(payloadClass) { payload ->
                val instance = screen.java.constructors.first().newInstance(payload)
                    ?: throw NullPointerException("\"${AppScreen::class.java.canonicalName} expected but was \"null\"")
                instance as? AppScreen<*>
                    ?: throw ClassCastException("${AppScreen::class.java.canonicalName} expected but was ${instance.javaClass.canonicalName}")
            }
        )
        mustReassociatePayloadScreens = true
    }

    override fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> BaseDialogScreen<*, P>
    ) {
        dialogScreens.add(
            PayloadDialogScreenMatching(
                payloadClass,
                matchingFunction as (BaseScreenPayload) -> BaseDialogScreen<*, *>
            )
        )
        mustReassociatePayloadDialogScreens = true
    }

    override fun getScreen(payload: BaseScreenPayload): AppScreen<*> {
        if (mustReassociatePayloadScreens) {
            // The map is rebuilt only after a registration; when two registrations share a payload
            // class, the later one in insertion order replaces the earlier one.
            associatedPayloadScreens = screens.associateBy { matching ->  matching.payloadClass }
            mustReassociatePayloadScreens = false
        }

        // The lookup uses the exact runtime class, so a payload that subclasses a registered class
        // is reported as not registered.
        val config = associatedPayloadScreens[payload::class] ?: throw
        IllegalArgumentException("Matching function for payload ${payload.javaClass.canonicalName} has not been registered")
        return config.payloadClass.java.cast(payload)?.let { matchedPayload ->
            config.matchingFunction(matchedPayload)
        } ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
    }

    override fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *> {
        if (mustReassociatePayloadDialogScreens) {
            associatedPayloadDialogScreens = dialogScreens.associateBy { matching -> matching.payloadClass }
            mustReassociatePayloadDialogScreens = false
        }

        val config = associatedPayloadDialogScreens[payload::class] ?: throw
        IllegalArgumentException("Matching function for payload ${payload.javaClass.canonicalName} has not been registered")
        return config.payloadClass.java.cast(payload)?.let { matchedPayload ->
            config.matchingFunction(matchedPayload)
        } ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
    }

    /**
     * This uses the same deferred reflective construction as the class-based registerScreen; the
     * bound BaseDialogScreen<*, P> ties the dialog class to the payload type it will receive.
     */
    override fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        screen: KClass<out BaseDialogScreen<*, P>>
    ) {
        // The dialog screen is created through its first public constructor, receiving the payload
        dialogScreens.add(
            PayloadDialogScreenMatching(payloadClass) { payload ->
                val instance = screen.java.constructors.first().newInstance(payload)
                    ?: throw NullPointerException("\"${BaseDialogScreen::class.java.canonicalName} expected but was \"null\"")
                instance as? BaseDialogScreen<*, *>
                    ?: throw ClassCastException("${BaseDialogScreen::class.java.canonicalName} expected but was ${instance.javaClass.canonicalName}")
            }
        )
        mustReassociatePayloadDialogScreens = true
    }
}
