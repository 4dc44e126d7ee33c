/*
 * RxJava predicate that passes a rules confirmation value only when it is the Required subtype.
 */
package com.meldalor.ui.view.activity

import com.meldalor.data.dto.RulesConfirmationDTO

import io.reactivex.functions.Predicate

internal object NavigatorActivityOnStartClosure : Predicate<RulesConfirmationDTO> {

    override fun test(it: RulesConfirmationDTO) = it is RulesConfirmationDTO.Required

}
