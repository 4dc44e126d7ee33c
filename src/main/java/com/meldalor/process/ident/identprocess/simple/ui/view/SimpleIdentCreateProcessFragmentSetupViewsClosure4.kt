/*
 * Same bound property reference as its sibling: the IClock passed in becomes the receiver, and
 * get() casts it back to read currentTimeMillis.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

import com.meldalor.data.controller.contract.IClock

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection

/**
 * Provides a reference to currentTimeMillis getter of the clock
 */
internal class SimpleIdentCreateProcessFragmentSetupViewsClosure4(clock: IClock): PropertyReference0(clock) {

    override fun get() = (receiver as IClock).currentTimeMillis

    override val name: String get() = "currentTimeMillis"

    /**
     * The owner is the IClock interface, not the concrete clock class that was passed in.
     */
    override fun getOwner() = Reflection.getOrCreateKotlinClass(IClock::class.java)

    override fun getSignature() = "getCurrentTimeMillis()J"
}
