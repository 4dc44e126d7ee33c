/*
 * RxJava mapper casting a rules confirmation value to Required.
 */
package com.meldalor.navigator.ui.view

import com.meldalor.data.dto.RulesConfirmationDTO

import io.reactivex.functions.Function

internal object NavigatorActivityOnStartClosure2 : Function<RulesConfirmationDTO, RulesConfirmationDTO.Required> {
    /**
     * The cast throws ClassCastException on any other subtype.
     */
    override fun apply(it: RulesConfirmationDTO) = it as RulesConfirmationDTO.Required
}
