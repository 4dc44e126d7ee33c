package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment

/**
 * Builds the new-password screen with params stored under "INITIAL_PARAMS".
 */
internal class NewPasswordScreen(val params: NewPasswordParams) : FragmentHost {
    override val fragment: Fragment
        get() = NewPasswordFragment().withArguments("INITIAL_PARAMS" to params)
}
