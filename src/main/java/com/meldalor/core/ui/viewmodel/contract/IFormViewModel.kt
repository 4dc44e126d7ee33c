/*
 * Contract for a view model with a submit action that returns a Boolean.
 */
package com.meldalor.core.ui.viewmodel.contract

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IFormViewModel : IViewModel {

    fun submit() : Boolean

}
