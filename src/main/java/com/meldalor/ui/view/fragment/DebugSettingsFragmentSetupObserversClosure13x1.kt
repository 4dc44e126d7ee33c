/*
 * Stores the verification type picked in a radio group in DebugConfig, then pushes the current
 * verification status back out so its subscribers react.
 */
package com.meldalor.ui.view.fragment

import android.widget.RadioGroup
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.data.dto.VerificationStatusDTO

internal object DebugSettingsFragmentSetupObserversClosure13x1 : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // Only group_0 selects QIWI_VERIFICATION; any other id, including -1 when the group is
        // cleared, yields CARD_VERIFICATION.
        DebugConfig.verificationType = when (checkedId) {
            R.id.f_debug_settings_process_type_goroup_0 -> VerificationMethodFragment.Type.QIWI_VERIFICATION
            else -> VerificationMethodFragment.Type.CARD_VERIFICATION
        }

        // Runs after the type assignment because the HasProcess branch copies
        // DebugConfig.verificationType.
        with(DebugConfig.verificationStatus) {

            // Re-emits the current status, updating the process type in place when a process exists
            accept(when (val state = DebugConfig.verificationStatus.value) {

                is VerificationStatusDTO.Ok,
                is VerificationStatusDTO.WaitsForVerification,
                is VerificationStatusDTO.HasNoProcess -> state
                is VerificationStatusDTO.HasProcess -> state.apply { type = DebugConfig.verificationType }
            })
        }
    }
}
