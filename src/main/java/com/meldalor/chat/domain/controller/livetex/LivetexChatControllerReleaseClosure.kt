package com.meldalor.chat.domain.controller.livetex

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import sdk.Livetex

/**
 * Bound reference to the controller's `livetex` property
 */
internal class LivetexChatControllerReleaseClosure(
    controller: LivetexChatController
) : MutablePropertyReference0(controller) {

    /**
     * Reports the controller class as owner so reflection treats this as a real property
     * reference.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(LivetexChatController::class.java)
    }

    override fun getName(): String {
        return "livetex"
    }

    override fun getSignature(): String {
        // Must match the JVM getter signature of the livetex property.
        return "getLivetex()Lsdk/Livetex;"
    }

    override fun get(): Any? {
        return (receiver as LivetexChatController).livetex
    }

    /**
     * Casts without a null check, so a null or wrong-typed value throws.
     */
    override fun set(value: Any?) {
        (receiver as LivetexChatController).livetex = value as Livetex
    }
}
