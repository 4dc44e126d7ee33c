/*
 * Common contract for the Gosuslugi identification page view models: each one extends
 * IIdentPageViewModel and publishes its own page state S as LiveData.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IBaseGosuslugiIdentViewModel<S : GosuslugiIdentViewState> : IIdentPageViewModel {
    val viewState: LiveData<S>
}
