/*
 * Forwards the email button string to the fragment's shared phone-or-email footer handler, and
 * does nothing while footerViewDelegate is null.
 */
package com.solrerix.ui.bonuses.impl.main

internal class EmailButtonHandler(private val fragment: BonusesFragment) : (String) -> Unit by {
    fragment.footerViewDelegate?.onPhoneOrEmailButtonClick(it)
}
