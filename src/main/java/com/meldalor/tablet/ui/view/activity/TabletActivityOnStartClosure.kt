/*
 * Rx predicate that passes a rules confirmation only when it is the Required case, for the rules
 * check in TabletActivity.onStart.
 */
package com.meldalor.tablet.ui.view.activity

import com.meldalor.data.dto.RulesConfirmationDTO

import io.reactivex.functions.Predicate

internal object TabletActivityOnStartClosure : Predicate<RulesConfirmationDTO> {

    override fun test(rulesConfirmation: RulesConfirmationDTO): Boolean =
            rulesConfirmation is RulesConfirmationDTO.Required
}
