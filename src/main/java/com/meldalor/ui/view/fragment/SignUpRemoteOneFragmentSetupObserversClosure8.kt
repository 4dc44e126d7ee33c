package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to acceptName with arity one; the receiver is the model passed in, cast back on
 * every call.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure8(model: ISignUpRemoteOneViewModel) :
    Function1<String, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = model

    override fun invoke(p1: String) {
        (boundReceiver as ISignUpRemoteOneViewModel).acceptName(p1)
    }

    val name: String
        get() = "acceptName"

    fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptName taking a String and returning void.
     */
    fun getSignature(): String = "acceptName(Ljava/lang/String;)V"
}
