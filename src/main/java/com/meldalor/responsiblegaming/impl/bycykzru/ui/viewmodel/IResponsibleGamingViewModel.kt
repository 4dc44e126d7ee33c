/*
 * Contract between the responsible gaming screen and its view model. LiveData exposes addict help,
 * progress and the self-exclusion outcome, while balance and the chosen period are read directly.
 * In ResponsibleGamingViewModel, the period given to setSelfExclusionPeriod is the one selfExclude
 * sends.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.responsiblegaming.api.ui.vo.AddictHelpVO
import com.meldalor.responsiblegaming.commons.domain.SelfExclusionPeriod

internal interface IResponsibleGamingViewModel : IViewModel, IFooterVMDelegate {
    val addictHelp: LiveData<AddictHelpVO?>
    val balance: Balance
    val processing: LiveData<Boolean>
    val selfExclusionError: LiveData<IStringVO?>
    val selfExclusionPeriod: SelfExclusionPeriod
    val selfExclusionSuccess: LiveData<Unit>
    fun selfExclude()
    fun setSelfExclusionPeriod(selfExclusionPeriod: SelfExclusionPeriod)
    fun signOut()
}
