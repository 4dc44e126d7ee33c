/*
 * Contract for the processing page. It adds nothing beyond a view state typed as
 * ProcessingViewState.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState

interface IPassportDataCompletionProcessingViewModel :
    IBasePassportDataCompletionViewModel<PassportDataCompletionViewState.ProcessingViewState>
