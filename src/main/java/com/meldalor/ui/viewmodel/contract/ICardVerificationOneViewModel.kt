/*
 * Contract for a card verification step that takes phone and card numbers as text and exposes a
 * separate error list for each.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.Observable

import java.io.Serializable

interface ICardVerificationOneViewModel : IRulesProcessableViewModel<ICardVerificationOneViewModel.Bundle>, IRulesProcessable {
    val cardErrors: Observable<List<ViewErrorVO>>
    val phoneErrors: Observable<List<ViewErrorVO>>

    fun acceptPhoneNumber(phoneNumber: String)
    fun acceptCardNumber(cardNumber : String)

    /**
     * Bundle is the type argument of the rules contract and is Serializable.
     */
    data class Bundle(val phoneNumber: String, val cardNumber: String) : Serializable
}
