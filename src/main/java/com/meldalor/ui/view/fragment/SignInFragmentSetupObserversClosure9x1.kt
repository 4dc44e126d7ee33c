package com.meldalor.ui.view.fragment

import kotlin.Unit
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

// Bound reference to SignInFragment::register
internal class SignInFragmentSetupObserversClosure9x1(fragment: SignInFragment) :
    Function0<Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = fragment


    /**
     * Casts the bound receiver captured by FunctionReference back to SignInFragment; the cast
     * cannot fail because the constructor only accepts a SignInFragment.
     */
    override fun invoke() {
        (boundReceiver as SignInFragment).register()
    }

    val name: String
        get() = "register"

    fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(SignInFragment::class.java)

    /**
     * JVM descriptor: no parameters, void return.
     */
    fun getSignature(): String = "register()V"
}
