/*
 * Routes the phone button string to the same footer delegate method the email handler uses, and
 * does nothing when the delegate is null.
 */
package com.solrerix.ui.bonuses.impl.main

internal class PhoneButtonHandler(private val fragment: BonusesFragment) : (String) -> Unit by {
    fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(it)
}
