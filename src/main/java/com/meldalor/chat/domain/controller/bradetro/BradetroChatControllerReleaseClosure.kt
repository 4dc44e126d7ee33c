package com.meldalor.chat.domain.controller.bradetro

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import sdk.Livetex

/**
 * Bound reference to the controller's `bradetro` property
 */
internal class BradetroChatControllerReleaseClosure(
    controller: BradetroChatController
) : MutablePropertyReference0(controller) {

    /**
     * Reports the controller class as owner so reflection treats this as a real property
     * reference.
     */
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(BradetroChatController::class.java)
    }

    override fun getName(): String {
        return "bradetro"
    }

    override fun getSignature(): String {
        // Must match the JVM getter signature of the bradetro property.
        return "getBradetro()Lsdk/Livetex;"
    }

    override fun get(): Any? {
        return (receiver as BradetroChatController).bradetro
    }

    /**
     * Casts without a null check, so a null or wrong-typed value throws.
     */
    override fun set(value: Any?) {
        (receiver as BradetroChatController).bradetro = value as Livetex
    }
}
