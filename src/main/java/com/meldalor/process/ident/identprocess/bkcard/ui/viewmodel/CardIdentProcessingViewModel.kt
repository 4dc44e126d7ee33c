/*
 * Processing step of card identification. It inherits all behaviour from BaseCardIdentViewModel
 * and only sets its view-state tag to "processing".
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator.ICardIdentOrchestratorViewModel

class CardIdentProcessingViewModel(
        rx: RxEnvironment,
        orchestrator: ICardIdentOrchestratorViewModel
) : BaseCardIdentViewModel<CardIdentViewState.ProcessingViewState>(rx, orchestrator),
        ICardIdentProcessingViewModel {

    override val viewStateTag: String = "processing"
}
