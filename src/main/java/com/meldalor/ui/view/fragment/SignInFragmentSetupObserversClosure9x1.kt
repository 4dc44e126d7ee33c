package com.meldalor.ui.view.fragment

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to SignInFragment::register
internal class SignInFragmentSetupObserversClosure9x1(fragment: SignInFragment) :
    FunctionReference(0, fragment),
    Function0<Unit> {

    /**
     * Casts the bound receiver captured by FunctionReference back to SignInFragment; the cast
     * cannot fail because the constructor only accepts a SignInFragment.
     */
    override fun invoke() {
        (receiver as SignInFragment).register()
    }

    override val name: String
        get() = "register"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SignInFragment::class.java)

    /**
     * JVM descriptor: no parameters, void return.
     */
    override fun getSignature(): String = "register()V"
}
