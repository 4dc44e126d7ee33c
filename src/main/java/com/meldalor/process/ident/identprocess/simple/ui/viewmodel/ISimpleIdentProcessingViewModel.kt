/*
 * Contract for the processing page, adding nothing beyond its ProcessingViewState stream.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentProcessingViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.ProcessingViewState>
