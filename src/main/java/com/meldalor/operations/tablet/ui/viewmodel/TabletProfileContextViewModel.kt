/*
 * Tablet profile context view model that hands the Rx environment to BaseViewModelOld and adds no
 * behavior of its own.
 */
package com.meldalor.operations.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment

class TabletProfileContextViewModel(
    rx: RxEnvironment
) : BaseViewModelOld(rx), ITabletProfileContextViewModel {

}
