/*
 * Sets up the history list's empty state and the filters from the sign-in flag. Signed-in users
 * get the plain empty message with no retry button. Signed-out users get a sign-in prompt whose
 * retry button opens the sign-in form, and the filters are hidden.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.R
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

class CouponHistoryFragmentSetupObserversClosure8(val fragment : CouponHistoryFragment)
    : (Boolean) -> Unit {
    override fun invoke(isSignedUp: Boolean) {
        if (isSignedUp) {
            // Filters are only made visible when there is no marker id; with one set, their
            // visibility is left as it was.
            if (fragment.markerId == null)
                fragment.filters.visible()
            // rcvContainer may be null, so every setter is a safe call and all of them are skipped
            // together when it is.
            with(fragment.rcvContainer) {
                this?.emptyStateMessageResId = R.string.history_empty
                this?.retryVisibleOnEmptyState = false
                this?.restoreRetryButtonText()
            }
        } else {
            with(fragment.rcvContainer) {
                this?.emptyStateMessageResId = R.string.history_need_sign_in
                this?.retryVisibleOnEmptyState = true
                this?.setRetryButtonText(R.string.history_action_sign_in)
                this?.onRetry = {
                    fragment.navigatorView.showSignInForm()
                }
            }
            fragment.filters.gone()
        }
    }

}
