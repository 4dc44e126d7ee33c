/*
 * Maps screen payloads to the screens or dialog screens that show them. Registering stores a
 * payload class with a factory function and marks the lookup map stale. The next getScreen or
 * getDialogScreen call rebuilds that map keyed by payload class, finds the entry for the payload's
 * runtime class and calls its factory. Screens and dialog screens keep separate sets, flags and
 * maps, so registering one kind never forces a rebuild of the other.
 */
package com.meldalor.navigation.android.screen.manager

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseDialogScreen
import com.meldalor.navigation.android.screen.BaseScreenPayload
import kotlin.reflect.KClass

class ScreensManager: IScreensManager {

    /**
     * The entries do not override equals, so two registrations for one payload class both stay;
     * mutableSetOf keeps insertion order and associateBy keeps the last entry per key, so the
     * later registration wins.
     */
    private val screens = mutableSetOf<PayloadScreenMatching>()
    /**
     * Starts true so the first lookup builds the map; with nothing registered the map is empty and
     * the lookup throws.
     */
    private var mustReassociatePayloadScreens = true
    private var associatedPayloadScreens = emptyMap<KClass<out BaseScreenPayload>, PayloadScreenMatching>()
    private val dialogScreens = mutableSetOf<PayloadDialogScreenMatching>()
    private var mustReassociatePayloadDialogScreens = true
    private var associatedPayloadDialogScreens = emptyMap<KClass<out BaseScreenPayload>, PayloadDialogScreenMatching>()

    override fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> AppScreen<*>
    ) {
        // The widening cast holds because getScreen only calls the function with a payload whose
        // runtime class is the registered payloadClass.
        @Suppress("UNCHECKED_CAST")
        screens.add(
            PayloadScreenMatching(
                payloadClass,
                matchingFunction as (BaseScreenPayload) -> AppScreen<*>
            )
        )
        mustReassociatePayloadScreens = true
    }

    override fun <P : BaseScreenPayload> registerScreen(
        payloadClass: KClass<P>,
        screen: KClass<out AppScreen<*>>,
    ) {
        // Reflection takes the first public constructor and passes the payload as its only
        // argument; a screen whose constructor takes other arguments fails at newInstance when
        // first shown, not here.
        screens.add(PayloadScreenMatching(payloadClass) { payload ->
            screen.java.constructors.first().newInstance(payload).cast()
        })
        mustReassociatePayloadScreens = true
    }

    override fun getScreen(payload: BaseScreenPayload): AppScreen<*> {
        if (mustReassociatePayloadScreens) {
            associatedPayloadScreens = screens.associateBy { it.payloadClass }
            mustReassociatePayloadScreens = false
        }
        // The key is the exact runtime class, so a subclass of a registered payload class is not
        // found and throws.
        val payloadScreenMatching = associatedPayloadScreens[payload::class]
            ?: throw IllegalArgumentException(
                "Matching function for payload ${payload::class.java.canonicalName} has not been registered"
            )
        // Class.cast succeeds here, since the map key matched the payload's own class.
        val castedPayload = payloadScreenMatching.payloadClass.java.cast(payload)
            ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
        return payloadScreenMatching.matchingFunction(castedPayload)
    }

    override fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        matchingFunction: (P) -> BaseDialogScreen<*, P>
    ) {
        @Suppress("UNCHECKED_CAST")
        dialogScreens.add(
            PayloadDialogScreenMatching(
                payloadClass,
                matchingFunction as (BaseScreenPayload) -> BaseDialogScreen<*, *>
            )
        )
        mustReassociatePayloadDialogScreens = true
    }

    override fun <P : BaseScreenPayload> registerDialogScreen(
        payloadClass: KClass<P>,
        screen: KClass<out BaseDialogScreen<*, P>>
    ) {
        // Same reflective construction as for screens, so the dialog's first public constructor
        // must take only the payload.
        dialogScreens.add(PayloadDialogScreenMatching(payloadClass) { payload ->
            screen.java.constructors.first().newInstance(payload).cast()
        })
        mustReassociatePayloadDialogScreens = true
    }

    /**
     * Rebuilds only the dialog map, following the same stale-flag rule as getScreen.
     */
    override fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *> {
        if (mustReassociatePayloadDialogScreens) {
            associatedPayloadDialogScreens = dialogScreens.associateBy { it.payloadClass }
            mustReassociatePayloadDialogScreens = false
        }
        val payloadScreenMatching = associatedPayloadDialogScreens[payload::class]
            ?: throw IllegalArgumentException(
                "Matching function for payload ${payload::class.java.canonicalName} has not been registered"
            )
        val castedPayload = payloadScreenMatching.payloadClass.java.cast(payload)
            ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
        return payloadScreenMatching.matchingFunction(castedPayload)
    }

    private class PayloadScreenMatching(
        val payloadClass: KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> AppScreen<*>,
    )

    private class PayloadDialogScreenMatching(
        val payloadClass: KClass<out BaseScreenPayload>,
        val matchingFunction: (BaseScreenPayload) -> BaseDialogScreen<*, *>,
    )
}
