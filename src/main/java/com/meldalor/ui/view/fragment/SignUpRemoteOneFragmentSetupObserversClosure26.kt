package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the view model's acceptBuilding, taking one String argument; the receiver is
 * fixed at construction, so each text emission goes to that model.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure26(model: ISignUpRemoteOneViewModel) :
    FunctionReference(1, model), Function1<String, Unit> {
    override fun invoke(p1: String) {
        (receiver as ISignUpRemoteOneViewModel).acceptBuilding(p1)
    }

    override val name: String
        get() = "acceptBuilding"

    override fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptBuilding taking a String and returning void.
     */
    override fun getSignature(): String = "acceptBuilding(Ljava/lang/String;)V"
}
