/*
 * Marker contract for the club result screen; it adds nothing beyond the base view model.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IClubResultViewModel : IViewModel
