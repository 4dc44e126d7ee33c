/*
 * Folds a state flag and an errors flag into a submit state, logging both flags under tag "A" each
 * time it runs.
 */
package com.meldalor.ui.viewmodel.impl

import android.util.Log
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import io.reactivex.functions.BiFunction

internal object BaseProcessStatableViewModelAddHandlersClosure5 : BiFunction<Boolean, Boolean, IProcessStatableViewModel.State> {
  override fun apply(state: Boolean, errors: Boolean): IProcessStatableViewModel.State {
    Log.e("A", "Errors: $errors State: $state")
    // CanSubmit needs both no errors and a true state, so (true, false) gives CanSubmit while
    // (true, true) or (false, false) gives CanNotSubmit.
    return if (!errors && state) IProcessStatableViewModel.State.CanSubmit() else IProcessStatableViewModel.State.CanNotSubmit()
  }
}
