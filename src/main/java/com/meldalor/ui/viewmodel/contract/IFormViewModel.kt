package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * The view model of a screen with a form to submit.
 */
interface IFormViewModel : IViewModel {

    /**
     * @return whether the form was accepted for submission
     */
    fun submit(): Boolean
}
