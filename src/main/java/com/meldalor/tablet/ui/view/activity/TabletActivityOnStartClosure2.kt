/*
 * Rx mapper that casts a rules confirmation to Required; it depends on
 * TabletActivityOnStartClosure filtering first, since any other case would throw
 * ClassCastException.
 */
package com.meldalor.tablet.ui.view.activity

import com.meldalor.data.dto.RulesConfirmationDTO

import io.reactivex.functions.Function

internal object TabletActivityOnStartClosure2 : Function<RulesConfirmationDTO, RulesConfirmationDTO.Required> {

    override fun apply(rulesConfirmation: RulesConfirmationDTO): RulesConfirmationDTO.Required =
            rulesConfirmation as RulesConfirmationDTO.Required
}
