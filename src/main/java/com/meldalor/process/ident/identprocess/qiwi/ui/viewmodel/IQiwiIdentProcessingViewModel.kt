/*
 * Contract for the processing page: it adds nothing beyond a LiveData of ProcessingViewState.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel

import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

interface IQiwiIdentProcessingViewModel : IBaseQiwiIdentViewModel<QiwiIdentViewState.ProcessingViewState>
