/*
 * Binds an IClock as the receiver of a zero-argument property reference, and each get() reads the
 * clock again rather than a stored value.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import com.meldalor.data.controller.contract.IClock

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * Provides a reference to currentTimeMillis getter of the clock
 */
internal class SimpleIdentCreateProcessFragmentSetupViewsClosure2(clock: IClock): PropertyReference0(clock) {

    override fun get() = (receiver as IClock).currentTimeMillis

    override val name: String get() = "currentTimeMillis"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(IClock::class.java)

    /**
     * JVM descriptor of the getter: no parameters, returning a long.
     */
    override fun getSignature() = "getCurrentTimeMillis()J"
}
