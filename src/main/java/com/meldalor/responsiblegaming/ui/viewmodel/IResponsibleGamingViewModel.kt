/*
 * Declares what a responsible-gaming screen reads and calls: the balance, LiveData for progress,
 * self-exclusion results and addiction-help content, a writable exclusion period, and
 * self-exclusion and sign-out actions.
 */
package com.meldalor.responsiblegaming.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.domain.Balance
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.responsiblegaming.domain.SelfExclusionPeriod
import com.meldalor.responsiblegaming.vo.AddictHelpVO

interface IResponsibleGamingViewModel : IViewModel {

    val balance: Balance

    val processing: LiveData<Boolean>

    /**
     * The implementation's selfExclude reads this value, so set it before calling selfExclude.
     */
    var selfExclusionPeriod: SelfExclusionPeriod

    val selfExclusionError: LiveData<StringVO>

    val selfExclusionSuccess: LiveData<Unit>

    val addictHelp: LiveData<AddictHelpVO>

    fun selfExclude()

    fun signOut()
}
