/*
 * Wraps an IClock as a bound, argument-free property reference to its currentTimeMillis, so each
 * get() call reads the clock's value at that moment.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

import com.meldalor.data.controller.contract.IClock

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class CardIdentSendPassportFragmentSetupViewsClosure4(
    receiver: IClock
) : PropertyReference0(receiver) {
    override fun get(): Any? {
        return (receiver as IClock).currentTimeMillis
    }

    override val name: String
        get() = "currentTimeMillis"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(IClock::class.java)
    }

    /**
     * JVM getter descriptor: no parameters and a long (J) return.
     */
    override fun getSignature(): String {
        return "getCurrentTimeMillis()J"
    }
}
