/*
 * Maps text to true when it contains at least one non-whitespace character, so that "" or "  "
 * give false.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import io.reactivex.functions.Function

object RemoteIdentSelectTimeSlotFragmentSubscribeToFormFilledClosure : Function<CharSequence, Boolean> {
    override fun apply(login: CharSequence): Boolean = login.isNotBlank()
}
