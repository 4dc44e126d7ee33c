/*
 * Acts as the page factory for the code-entry step; unlike the other two pages shown, its
 * instantiate takes no payload.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeEnterCodeFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

internal object PasswordChangeEnterCodePage : () -> ProcessPageFragment<*> {

    override fun invoke() = PasswordChangeEnterCodeFragment.instantiate()

}
