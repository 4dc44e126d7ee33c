package com.meldalor.ui.viewmodel.contract

/**
 * Marker contract with no members of its own beyond IViewModel.
 */
interface IClubResultViewModel : IViewModel
