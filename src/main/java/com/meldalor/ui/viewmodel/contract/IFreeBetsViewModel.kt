package com.meldalor.ui.viewmodel.contract

/**
 * Empty marker contract; the screen relies only on base view model behaviour.
 */
interface IFreeBetsViewModel : IViewModel {
}
