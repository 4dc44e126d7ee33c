/*
 * Profile screen model that adds only a loadData call to IViewModel.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IProfileViewModel: IViewModel {
    fun loadData()
}
