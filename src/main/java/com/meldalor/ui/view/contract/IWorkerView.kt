package com.meldalor.ui.view.contract

import com.meldalor.ui.viewmodel.contract.IWorkerViewModel

/**
 * A main activity, whose view model keeps the session, the bonus bets and the in-app messages.
 */
interface IWorkerView {

    interface Child {
        val workerView: IWorkerView
    }

    val workerViewModel: IWorkerViewModel
}
