package com.meldalor.ui.viewmodel.contract

/**
 * Holds no members and only marks the bet error screen's view model.
 */
interface IBetErrorViewModel : IViewModel {

}
