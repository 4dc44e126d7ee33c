package com.meldalor.ui.view.fragment

import com.jakewharton.rxrelay2.PublishRelay

internal class BaseProcessInnerFragmentSetupObserversClosure2x1(
	publishRelay: PublishRelay<*>
) : (Any?) -> Unit {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = publishRelay

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) = (boundReceiver as PublishRelay<Any>).accept(p1 as Any)

    val name: String
        get() = "accept"

    fun getOwner() = PublishRelay::class

    fun getSignature() = "accept(Ljava/lang/Object;)V"

}
