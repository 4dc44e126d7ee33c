/*
 * Navigation screen that shows locale selection as a dialog, unlike the fragment screens here, and
 * hands its payload to the fragment's factory.
 */
package com.meldalor.feature.settings.impl.fon.ui.screen

import com.meldalor.feature.settings.impl.fon.ui.view.SelectLocaleFragment
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.settings.api.ui.data.SelectLocalePayload

class SelectLocaleScreen(
    payload: SelectLocalePayload
) : BaseDialogScreen<SelectLocaleFragment, SelectLocalePayload>(payload) {

    /**
     * The fragment receives the payload only through instantiate.
     */
    override fun getFragment(payload: SelectLocalePayload): SelectLocaleFragment {
        return SelectLocaleFragment.instantiate(payload)
    }
}
