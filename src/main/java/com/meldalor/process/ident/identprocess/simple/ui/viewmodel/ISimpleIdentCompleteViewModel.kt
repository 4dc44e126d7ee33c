/*
 * Contract for the completion page: exposes CompleteViewState and lets the view acknowledge
 * completion for an ident level or dismiss it.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel

import com.meldalor.process.ident.data.IdentLevel
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState

interface ISimpleIdentCompleteViewModel : IBaseSimpleIdentViewModel<SimpleIdentViewState.CompleteViewState> {

    fun acknowledgeCompletion(identLevel: IdentLevel)

    fun dismissCompletion()
}
