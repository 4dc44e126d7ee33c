/*
 * On click, passes the view model's moveToPinSettings result to reactOnUi with a success handler
 * and an error handler, where errors are only logged through Timber.
 */
package com.meldalor.ui.view.fragment

import android.view.View

import com.meldalor.R

import timber.log.Timber

internal class DrawerFragmentSetupUiClosure23(private val fragment: DrawerFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.reactOnUi(
            fragment.viewModel.moveToPinSettings(),
            { isEnabled: Boolean ->
                if (isEnabled) {
                    // A true result opens the pin-code screen rather than the settings.
                    fragment.navigatorView.showPinCode(R.string.pin_lock_enter_pin_code, 6)
                } else {
                    // A false result goes straight to pin settings without any code prompt.
                    fragment.navigatorView.showPinSettings()
                }
            },
            { exception: Throwable -> Timber.e(exception) }
        )
    }
}
