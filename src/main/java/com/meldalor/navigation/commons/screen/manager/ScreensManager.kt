/*
 * Resolves the screen or dialog screen to show for a navigation payload, keeping a separate
 * registry for each kind. Each registration wraps its builder as a function over
 * BaseScreenPayload, adds it to a set and marks that kind's lookup map stale. On lookup, a stale
 * map is rebuilt from its set. The entry for the payload's exact runtime class is then found, and
 * the payload is cast to that class and handed to the builder. Payload classes with no
 * registration throw IllegalArgumentException.
 */
package com.meldalor.navigation.commons.screen.manager

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlin.reflect.KClass

class ScreensManager : IScreensManager {
    /**
     * Pairs a payload class with a builder widened to accept any payload; it is only called with
     * payloads whose class equals the key it is stored under.
     */
    private class PayloadScreenMatching(val payloadClass: KClass<out BaseScreenPayload>, val matchingFunction: (BaseScreenPayload) -> AppScreen<*>)

    private val screens = mutableSetOf<PayloadScreenMatching>()

    /**
     * Set by every screen registration so that the next getScreen rebuilds
     * associatedPayloadScreens; the dialog flag below works the same way for dialog screens.
     */
    private var mustReassociatePayloadScreens: Boolean = true
    private var associatedPayloadScreens: Map<KClass<out BaseScreenPayload>, PayloadScreenMatching> = mapOf()

    private class PayloadDialogScreenMatching(val payloadClass: KClass<out BaseScreenPayload>, val matchingFunction: (BaseScreenPayload) -> BaseDialogScreen<*, *>)

    private val dialogScreens = mutableSetOf<PayloadDialogScreenMatching>()

    private var mustReassociatePayloadDialogScreens: Boolean = true
    private var associatedPayloadDialogScreens: Map<KClass<out BaseScreenPayload>, PayloadDialogScreenMatching> = mapOf()

    override fun <P : BaseScreenPayload> registerScreen(payloadClass: KClass<P>, matchingFunction: (P) -> AppScreen<*>) {
        screens.add(PayloadScreenMatching(payloadClass, matchingFunction as (BaseScreenPayload) -> AppScreen<*>))
        mustReassociatePayloadScreens = true
    }

    /**
     * The constructor is called reflectively with the payload as its only argument, so the class
     * needs a public constructor that accepts that payload. If it lacks one, newInstance fails
     * when getScreen runs, not at registration.
     */
    override fun <P : BaseScreenPayload> registerScreen(payloadClass: KClass<P>, screen: KClass<out AppScreen<*>>) {
        screens.add(
            PayloadScreenMatching(payloadClass) {
                // The screen is built through its first public constructor, taking the payload
                val instance = screen.java.constructors.first().newInstance(it)
                    ?: throw NullPointerException("\"${AppScreen::class.java.canonicalName} expected but was \"null\"")
                instance as? AppScreen<*>
                    ?: throw ClassCastException("${AppScreen::class.java.canonicalName} expected but was ${instance.javaClass.canonicalName}")
            }
        )
        mustReassociatePayloadScreens = true
    }

    override fun <P : BaseScreenPayload> registerDialogScreen(payloadClass: KClass<P>, matchingFunction: (P) -> BaseDialogScreen<*, P>) {
        dialogScreens.add(
            PayloadDialogScreenMatching(
                payloadClass,
                matchingFunction as (BaseScreenPayload) -> BaseDialogScreen<*, *>,
            )
        )
        mustReassociatePayloadDialogScreens = true
    }


    override fun getScreen(payload: BaseScreenPayload): AppScreen<*> {
        if (mustReassociatePayloadScreens) {
            // Duplicate registrations for one class all stay in the set; associateBy keeps the
            // last, so registering class A with f and then with g makes getScreen use g.
            associatedPayloadScreens = screens.associateBy { it.payloadClass }
            mustReassociatePayloadScreens = false
        }

        // Only the payload's exact runtime class is looked up, so a subclass of a registered class
        // is not found and throws.
        val matching = associatedPayloadScreens[payload::class]
            ?: throw IllegalArgumentException("Matching function for payload ${payload::class.java.canonicalName} has not been registered")

        return matching.matchingFunction(
            matching.payloadClass.java.cast(payload) ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
        )
    }

    override fun getDialogScreen(payload: BaseScreenPayload): BaseDialogScreen<*, *> {
        if (mustReassociatePayloadDialogScreens) {
            associatedPayloadDialogScreens = dialogScreens.associateBy { it.payloadClass }
            mustReassociatePayloadDialogScreens = false
        }

        val matching = associatedPayloadDialogScreens[payload::class]
            ?: throw IllegalArgumentException("Matching function for payload ${payload::class.java.canonicalName} has not been registered")

        return matching.matchingFunction(
            matching.payloadClass.java.cast(payload) ?: throw IllegalArgumentException("Payload and registered matching payload must be the same class type")
        )
    }

    /**
     * Uses the same reflective construction as the screen class variant, but dialog entries have
     * their own set and map, so one payload class can have both a screen and a dialog screen.
     */
    override fun <P : BaseScreenPayload> registerDialogScreen(payloadClass: KClass<P>, screen: KClass<out BaseDialogScreen<*, P>>) {
        dialogScreens.add(
            PayloadDialogScreenMatching(payloadClass) {
                // The dialog screen is built through its first public constructor, taking the payload
                val instance = screen.java.constructors.first().newInstance(it)
                    ?: throw NullPointerException("\"${BaseDialogScreen::class.java.canonicalName} expected but was \"null\"")
                instance as? BaseDialogScreen<*, *>
                    ?: throw ClassCastException("${BaseDialogScreen::class.java.canonicalName} expected but was ${instance.javaClass.canonicalName}")
            }
        )
        mustReassociatePayloadDialogScreens = true
    }
}
