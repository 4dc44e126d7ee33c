/*
 * Adds no members: the processing screen's view model is just the base card-ident view model typed
 * to ProcessingViewState.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState

interface ICardIdentProcessingViewModel
    : IBaseCardIdentViewModel<CardIdentViewState.ProcessingViewState>
