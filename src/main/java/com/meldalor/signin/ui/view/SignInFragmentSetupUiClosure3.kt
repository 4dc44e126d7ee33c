/*
 * Observer that, for each new AuthType, selects the matching tab from tabsMap and shows the
 * flipper child tagged with that type.
 */
package com.meldalor.signin.ui.view

import android.view.View

import androidx.lifecycle.Observer

import com.meldalor.android.extension.ui.executeWithTriggering
import com.meldalor.signin.domain.AuthType

internal class SignInFragmentSetupUiClosure3(
    private val fragment: SignInFragment
) : Observer<AuthType> {
    override fun onChanged(type: AuthType) {
        fragment.tabLayout.executeWithTriggering(fragment.tabListener) {
            selectTab(fragment.tabsMap[type])
        }

        val view = fragment.flipper.findViewWithTag<View>(type)

        // The switch is posted to the flipper's message queue and runs later. indexOfChild gives
        // -1 when no child carries the tag.
        fragment.flipper.post {
            fragment.flipper.displayedChild = fragment.flipper.indexOfChild(view)
        }
    }
}
