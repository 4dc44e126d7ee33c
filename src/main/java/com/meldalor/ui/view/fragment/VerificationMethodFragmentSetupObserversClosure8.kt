/*
 * Matches only view-model emissions that are the HasNoProcess variant of VerificationMethodDTO,
 * for use as an RxJava filter condition.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.viewmodel.contract.IVerificationMethodViewModel

import io.reactivex.functions.Predicate

internal object VerificationMethodFragmentSetupObserversClosure8 : Predicate<IVerificationMethodViewModel.VerificationMethodDTO> {
  override fun test(it: IVerificationMethodViewModel.VerificationMethodDTO): Boolean {
    return it is IVerificationMethodViewModel.VerificationMethodDTO.HasNoProcess
  }
}
