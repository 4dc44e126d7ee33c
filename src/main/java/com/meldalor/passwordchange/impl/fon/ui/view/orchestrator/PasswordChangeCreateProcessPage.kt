/*
 * Acts as the page factory for the create-process step: each invoke hands the fragment's
 * instantiate a payload built with no arguments, so no data is carried over.
 */
package com.meldalor.passwordchange.impl.fon.ui.view.orchestrator

import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeCreateProcessPayload
import com.meldalor.passwordchange.impl.fon.ui.view.PasswordChangeCreateProcessFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

internal object PasswordChangeCreateProcessPage : () -> ProcessPageFragment<*> {

    override fun invoke() = PasswordChangeCreateProcessFragment.instantiate(PasswordChangeCreateProcessPayload())

}
