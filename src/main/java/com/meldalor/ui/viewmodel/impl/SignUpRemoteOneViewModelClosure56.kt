/*
 * Accepts a string only when its length is above zero, so empty input fails.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Predicate

//only non empty
internal object SignUpRemoteOneViewModelClosure56 : Predicate<String> {
    override fun test(confirmation: String): Boolean {
        return confirmation.isNotEmpty()
    }
}
