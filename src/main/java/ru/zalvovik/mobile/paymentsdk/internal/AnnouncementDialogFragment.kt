/*
 * Shows a one-button alert dialog whose message is an HTML announcement passed in through fragment
 * arguments, with web URLs in the message made clickable. newInstance stores the text in a Bundle
 * so it survives fragment recreation, and onCreateDialog reads it back and builds the dialog. The
 * linkify step is posted to the main looper, so it runs after onCreateDialog has returned rather
 * than while the dialog is still being built.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.zalvovik.mobile.paymentsdk.R

internal class AnnouncementDialogFragment : DialogFragment() {

    /**
     * Read lazily because requireArguments throws until arguments are set, and newInstance is the
     * shown place that sets them.
     */
    private val announcement: String by lazy { requireArguments().getString(ARGUMENT_ANNOUNCEMENT, "") }

    companion object {
        fun newInstance(announcement: String) = AnnouncementDialogFragment().apply {
            arguments = bundleOf(ARGUMENT_ANNOUNCEMENT to announcement)
        }

        private const val ARGUMENT_ANNOUNCEMENT = "argument_announcement"

        private fun AnnouncementDialogFragment.linkifyMessage() {
            // Both the dialog and its message view may be null, and in either case the step
            // quietly does nothing.
            dialog?.let { dialog ->
                val messageView = dialog.findViewById<TextView?>(android.R.id.message)
                messageView?.let {
                    it.movementMethod = LinkMovementMethod.getInstance()
                    it.autoLinkMask = Linkify.WEB_URLS
                    Linkify.addLinks(
                        it,
                        Linkify.WEB_URLS
                    )
                    it.setLinksClickable(true)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog {
        return MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.cp_attention)
            setMessage(Html.fromHtml(announcement))
            setPositiveButton(R.string.cp_ok, null)
        }.create()
            .also {
                // This only stops cancel by an outside tap; the OK button still dismisses the
                // dialog.
                it.setCanceledOnTouchOutside(false)
                // Deferred to a later main-loop message, when the built dialog can be expected to
                // have its message view in place for findViewById.
                Handler(Looper.getMainLooper()).post {
                    this@AnnouncementDialogFragment.linkifyMessage()
                }
            }
    }
}
