/*
 * Marker contract for the tablet profile context view model, adding nothing to IViewModel.
 */
package com.meldalor.operations.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITabletProfileContextViewModel : IViewModel {
}
