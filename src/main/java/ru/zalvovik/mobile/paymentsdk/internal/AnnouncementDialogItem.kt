/*
 * Wraps an announcement text in a dialog fragment and gives it a fixed request code for display.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.DialogFragment

internal class AnnouncementDialogItem(announcement: String) : DialogFragmentProvider {

    override val dialogFragment: DialogFragment = AnnouncementDialogFragment.newInstance(announcement)

    override val requestCode: Int = 6
}
