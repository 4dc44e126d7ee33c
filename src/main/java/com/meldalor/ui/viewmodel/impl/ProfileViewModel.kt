/*
 * A view model for the profile built on BaseViewModel, whose loadData override does nothing.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IProfileViewModel

class ProfileViewModel(rx: RxEnvironment) : BaseViewModel(rx), IProfileViewModel {
    override fun loadData() {

    }
}
