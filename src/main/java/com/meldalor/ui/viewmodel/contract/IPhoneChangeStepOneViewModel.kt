/*
 * Declares the first phone-change step: the new and old numbers are pushed in separately, errors
 * for the new number stream back, and the bundle pairs both numbers.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.Observable
import java.io.Serializable

interface IPhoneChangeStepOneViewModel: IProcessStatableViewModel<IPhoneChangeStepOneViewModel.Bundle> {
    val phoneNumberErrors: Observable<List<ViewErrorVO>>

    val oldPhone: Observable<String>

    fun acceptPhoneNumber(phoneNumber: String)

    fun acceptOldPhoneNumber(oldPhoneValue: String)

    data class Bundle(val phone: String, val oldPhone: String): Serializable
}
