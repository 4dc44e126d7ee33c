package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to acceptLastName with arity one; the receiver is the model passed in, cast back
 * on every call.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure9(model: ISignUpRemoteOneViewModel) :
    Function1<String, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = model

    override fun invoke(p1: String) {
        (boundReceiver as ISignUpRemoteOneViewModel).acceptLastName(p1)
    }

    val name: String
        get() = "acceptLastName"

    fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptLastName taking a String and returning void.
     */
    fun getSignature(): String = "acceptLastName(Ljava/lang/String;)V"
}
