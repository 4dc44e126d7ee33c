package com.solrerix.ui.password_recovery.impl.main

import com.solrerix.ui.password_recovery.api.PasswordRecoveryPayloadV2
import com.meldalor.navigation.api.screen.AppScreen

class PasswordRecoveryMainScreen(
    payload: PasswordRecoveryPayloadV2
) : AppScreen.FragmentScreen<PasswordRecoveryMainFragment, PasswordRecoveryPayloadV2>(payload) {

    override fun getFragment(payload: PasswordRecoveryPayloadV2) = PasswordRecoveryMainFragment.instantiate(payload)
}
