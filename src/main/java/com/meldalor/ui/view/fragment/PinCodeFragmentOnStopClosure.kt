/*
 * Exposes fingerprintHelper as a mutable property reference bound to one PinCodeFragment. get and
 * set go straight to the lateinit field, while name, owner and signature describe it for
 * reflection. Reading it before the field is assigned throws, like any access to an unassigned
 * lateinit.
 */
package com.meldalor.ui.view.fragment

import androidx.biometric.BiometricPrompt

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PinCodeFragmentOnStopClosure(fragment: PinCodeFragment) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (receiver as PinCodeFragment).fingerprintHelper
    }

    /**
     * Throws ClassCastException if the value is not a BiometricPrompt, including null.
     */
    override fun set(value: Any?) {
        (receiver as PinCodeFragment).fingerprintHelper = value as BiometricPrompt
    }

    override val name: String
        get() = "fingerprintHelper"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(PinCodeFragment::class.java)
    }

    override fun getSignature(): String {
        return "getFingerprintHelper()Landroidx/biometric/BiometricPrompt;"
    }

}
