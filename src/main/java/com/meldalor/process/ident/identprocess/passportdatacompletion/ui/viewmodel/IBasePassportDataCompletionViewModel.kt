/*
 * Common contract for the flow's page view models. It exposes the page's state as LiveData, and S
 * is covariant so a specific page fits a general state type.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState

interface IBasePassportDataCompletionViewModel<out S : PassportDataCompletionViewState> : IIdentPageViewModel {
    val viewState: LiveData<out S>
}
