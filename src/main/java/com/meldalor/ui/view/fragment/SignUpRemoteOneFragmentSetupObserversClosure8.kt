package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to acceptName with arity one; the receiver is the model passed in, cast back on
 * every call.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure8(model: ISignUpRemoteOneViewModel) :
    FunctionReference(1, model), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as ISignUpRemoteOneViewModel).acceptName(p1)
    }

    override val name: String
        get() = "acceptName"

    override fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptName taking a String and returning void.
     */
    override fun getSignature(): String = "acceptName(Ljava/lang/String;)V"
}
