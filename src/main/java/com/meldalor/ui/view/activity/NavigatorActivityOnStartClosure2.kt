/*
 * Casts a rules confirmation value to Required; any other subtype throws ClassCastException, so
 * upstream must pass only Required values.
 */
package com.meldalor.ui.view.activity

import com.meldalor.data.dto.RulesConfirmationDTO

import io.reactivex.functions.Function

internal object NavigatorActivityOnStartClosure2 : Function<RulesConfirmationDTO, RulesConfirmationDTO.Required> {

    override fun apply(it: RulesConfirmationDTO) = it as RulesConfirmationDTO.Required

}
