/*
 * Contract for the processing page; it adds nothing beyond observing ProcessingViewState.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentProcessingViewModel : IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.ProcessingViewState>
