/*
 * Free bets screen contract that declares no members beyond the base view model.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IFreeBetsViewModel : IViewModel {
}
