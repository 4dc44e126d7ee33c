package com.meldalor.ui.viewmodel.impl

import com.meldalor.ui.viewmodel.contract.IClubResultViewModel

/**
 * Holds no state: the lifecycle calls of the view model do nothing.
 */
class ClubsResultViewModel : IClubResultViewModel {

    override fun onPause() {}

    override fun onStop() {}

    override fun onDestroy() {}
}
