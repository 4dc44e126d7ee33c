/*
 * Contract the rules screen relies on: it observes a cancel-prompt event and the page URL, and
 * forwards three user actions.
 */
package com.meldalor.signin.impl.fon.ui.view.rules

import androidx.lifecycle.LiveData
import com.meldalor.signin.impl.fon.ui.common.viewmodel.IBaseAuthViewModel
import kotlin.Unit

interface IRulesAcceptanceViewModel: IBaseAuthViewModel {
    val showCancelDialog: LiveData<Unit>
    val rulesAcceptanceUrl: LiveData<String>
    fun onAcceptRulesClick()
    fun onRulesClosed()
    fun onSignOutClick()
}
