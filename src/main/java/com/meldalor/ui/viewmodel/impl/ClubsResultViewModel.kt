package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IClubResultViewModel

/**
 * Has no members, so IClubResultViewModel must declare nothing abstract.
 */
class ClubsResultViewModel : IClubResultViewModel
