/*
 * Declares the contract for the screen that offers identification paths: a post-sign-up flag,
 * three proceed actions, a show-by-type action taking text, and routing events through
 * IIdentRouterEventProducer.
 */
package com.meldalor.process.ident.identmethodpartial.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer

interface IIdentMethodPartialViewModel : IViewModel, IIdentRouterEventProducer {
    val shouldShowPostSignUpWidgets: LiveData<Boolean>

    fun proceedToGosuslugiIdent(devPrototypeValue: Int? = null)
    fun proceedToSimpleIdent(devPrototypeValue: Int? = null)
    fun proceedToNonRussianCitizenIdent()

    fun showScreenByType(type: String)
}
