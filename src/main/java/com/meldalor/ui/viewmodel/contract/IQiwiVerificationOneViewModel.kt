package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

/**
 * The phone number step of the verification through a QIWI wallet.
 */
interface IQiwiVerificationOneViewModel : IRulesProcessableViewModel<IQiwiVerificationOneViewModel.Bundle> {

    data class Bundle(val phoneNumber: String) : Serializable

    val phoneErrors: Observable<List<ViewErrorVO>>

    fun acceptPhoneNumber(phoneNumber: String)
}
