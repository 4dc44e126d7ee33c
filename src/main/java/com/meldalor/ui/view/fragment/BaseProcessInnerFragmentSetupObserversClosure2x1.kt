package com.meldalor.ui.view.fragment

import com.jakewharton.rxrelay2.PublishRelay
import kotlin.jvm.internal.FunctionReference

internal class BaseProcessInnerFragmentSetupObserversClosure2x1(
	publishRelay: PublishRelay<*>
) : FunctionReference(1, publishRelay), (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) = (receiver as PublishRelay<Any?>).accept(p1)

    override val name: String
        get() = "accept"

    override fun getOwner() = PublishRelay::class

    override fun getSignature() = "accept(Ljava/lang/Object;)V"

}
