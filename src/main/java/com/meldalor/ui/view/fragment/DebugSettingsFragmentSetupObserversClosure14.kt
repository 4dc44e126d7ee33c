/*
 * Binds a top-events visibility setting to the fragment's topEvents switch and sends each user
 * toggle back through the view model.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.AbstractSettingDTO

internal class DebugSettingsFragmentSetupObserversClosure14(

    private val fragment: DebugSettingsFragment

) : (AbstractSettingDTO.TopEventsVisibility) -> Unit {

    override fun invoke(topEvents: AbstractSettingDTO.TopEventsVisibility) {

        fragment.topEvents.apply {

            isChecked = topEvents.shouldShow
            // Set after isChecked, so showing the stored value does not call the view model.
            setOnCheckedChangeListener { _, isChecked ->

                fragment.viewModel.chengeTopEventSettings(topEvents.apply { shouldShow = isChecked })
            }
        }
    }
}
