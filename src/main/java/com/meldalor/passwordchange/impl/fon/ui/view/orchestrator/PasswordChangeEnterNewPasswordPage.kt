/*
 * Acts as the page factory for the new-password step: each invoke asks the fragment's instantiate
 * for a page, passing a payload built with no arguments.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeEnterNewPasswordPayload
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterNewPasswordFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

internal object PasswordChangeEnterNewPasswordPage : () -> ProcessPageFragment<*> {

    override fun invoke() = PasswordChangeEnterNewPasswordFragment.instantiate(PasswordChangeEnterNewPasswordPayload())

}
