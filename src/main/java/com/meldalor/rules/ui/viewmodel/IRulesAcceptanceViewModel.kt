/*
 * Contract for a rules screen's view model: accept or close the rules, and observe acceptance or
 * rejection outcomes.
 */
package com.meldalor.rules.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData

interface IRulesAcceptanceViewModel : IViewModel {
    fun acceptRules()
    fun onRulesClosed()
    val rejectionMessage: LiveData<ErrorData>
    val onRulesAcceptedEvent: LiveData<Unit>
}
