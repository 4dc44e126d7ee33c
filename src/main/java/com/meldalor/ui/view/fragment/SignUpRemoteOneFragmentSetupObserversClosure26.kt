package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import kotlin.reflect.KDeclarationContainer

/**
 * Bound reference to the view model's acceptBuilding, taking one String argument; the receiver is
 * fixed at construction, so each text emission goes to that model.
 */
internal class SignUpRemoteOneFragmentSetupObserversClosure26(model: ISignUpRemoteOneViewModel) :
    Function1<String, Unit> {
    // The bound receiver, held here: Kotlin 2 does not let a class be both a FunctionReference
    // (a function of Any?) and a function of Unit.
    private val boundReceiver: Any? = model

    override fun invoke(p1: String) {
        (boundReceiver as ISignUpRemoteOneViewModel).acceptBuilding(p1)
    }

    val name: String
        get() = "acceptBuilding"

    fun getOwner(): KDeclarationContainer = ISignUpRemoteOneViewModel::class

    /**
     * JVM descriptor must match acceptBuilding taking a String and returning void.
     */
    fun getSignature(): String = "acceptBuilding(Ljava/lang/String;)V"
}
