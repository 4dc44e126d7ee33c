/*
 * Common contract for simple-ident page view models: a page view model that also exposes LiveData
 * of its own view state type S.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IIdentPageViewModel
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface IBaseSimpleIdentViewModel<S : SimpleIdentViewState> : IIdentPageViewModel {

    val viewState: LiveData<S>
}
