/*
 * Routes navigation commands for the payment activity on top of the androidx fragment navigator.
 * Each routed command first hides the keyboard. Activity screens are started for a result, dialog
 * screens are shown over the top fragment, a payment result finishes the activity, and other
 * commands go to the base navigator. URL screens open in a Custom Tab, and a fragment screen first
 * closes a top dialog.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.zalvovik.mobile.paymentsdk.R

internal class PaymentNavigator(
    activity: AppCompatActivity,
    containerId: Int
) : AndroidxNavigator(activity, containerId) {

    /**
     * Acts only when the last fragment is a DialogFragment; dismissing with state loss allowed
     * keeps it from throwing after the activity has saved its state.
     */
    private fun dismissTopDialog() {
        val topFragment = this.findTopFragment() as? DialogFragment
        topFragment?.dismissAllowingStateLoss()
    }

    private fun findTopFragment(): Fragment? {
        return this.fragmentManager.fragments.lastOrNull()
    }

    override fun route(command: ListItem) {
        ActivityHelper.hideKeyboard(activity)
        when (command) {
            is ScreenHolder2 -> {
                startActivityCommand(command)
            }
            is ScreenHolder -> {
                showDialogCommand(command)
            }
            is PaymentResultHolder -> {
                finishWithResult(command.result)
            }
            else -> super.route(command)
        }
    }

    override fun setupTransition(
        screen: FragmentHost,
        fragmentTransaction: FragmentTransaction,
        currentFragment: Fragment?,
        nextFragment: Fragment
    ) {
        // Legal info slides up on enter and down on pop exit; the zeros leave the exit and
        // pop-enter steps without animation.
        if (nextFragment is LegalInfoFragment) {
            fragmentTransaction.setCustomAnimations(
                R.anim.cp_slide_in_up,
                0,
                0,
                R.anim.cp_slide_out_down
            )
        }
        // Applied to every transition, including legal info, before the base navigator adds its
        // own setup.
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)

        super.setupTransition(screen, fragmentTransaction, currentFragment, nextFragment)
    }

    private fun startActivityCommand(command: ScreenHolder2) {
        val screenIntent = command.screen.createIntent(activity)
        // Uses the first fragment in the manager's list, not the top one that dialogs attach to,
        // so its onActivityResult receives request code 2652.
        val fragment = fragmentManager.fragments.firstOrNull()
        // Without any fragment the result goes to the activity itself
        if (fragment != null) {
            fragment.startActivityForResult(screenIntent, 2652)
        } else {
            activity.startActivityForResult(screenIntent, 2652)
        }
    }

    private fun showDialogCommand(command: ScreenHolder) = command.run {
        screen.dialogFragment.apply {
            // The top fragment becomes the target with the screen's request code; the tag is the
            // screen's class name.
            setTargetFragment(findTopFragment(), screen.requestCode)
        }.also { dialogFragment ->
            dialogFragment.show(fragmentManager, screen::class.java.name)
        }
    }

    private fun finishWithResult(result: ZalvovikPaymentSdkContract.Result) {
        // Only a result code is set; no data intent goes back to the caller.
        activity.setResult(result.resultCode)
        activity.finish()
    }

    override fun executeNavigate(command: ScreenHolder3) {
        val holder = command.screen
        when (holder) {
            is UrlHolder -> {
                val builder = CustomTabsIntent.Builder()
                builder.build().launchUrl(activity, Uri.parse(holder.url))
            }
            else -> {
                if (command.screen is FragmentHost) dismissTopDialog()
                super.executeNavigate(command)
            }
        }
    }

    override fun executeReset(command: ScreenCommand) {
        if (command.screen is FragmentHost) dismissTopDialog()
        super.executeReset(command)
    }
}
