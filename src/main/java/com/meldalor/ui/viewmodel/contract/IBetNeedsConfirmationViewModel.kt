package com.meldalor.ui.viewmodel.contract

/**
 * Holds no members and only marks the bet confirmation screen's view model.
 */
interface IBetNeedsConfirmationViewModel : IViewModel {

}
