/*
 * Contract for the completion page, which observes CompleteViewState; acknowledgeCompletion takes
 * an IdentLevel, while dismissCompletion takes no argument.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState

interface IGosuslugiIdentCompleteViewModel : IBaseGosuslugiIdentViewModel<GosuslugiIdentViewState.CompleteViewState> {
    fun acknowledgeCompletion(identLevel: IdentLevel)
    fun dismissCompletion()
}
