package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to acceptLastName with arity one; the receiver is the model passed in, cast back
 * on every call.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure9(model: ISignUpRemoteOneViewModel) :
    FunctionReference(1, model), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as ISignUpRemoteOneViewModel).acceptLastName(p1)
    }

    override val name: String
        get() = "acceptLastName"

    override fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptLastName taking a String and returning void.
     */
    override fun getSignature(): String = "acceptLastName(Ljava/lang/String;)V"
}
