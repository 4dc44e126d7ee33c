/*
 * Supplies the title, content and buttons of the update-available dialog to DialogContentHolder.
 * The title switches to a general attention text for forced updates. The content view inflates a
 * layout and shows or hides its warning, header, release-note list and footer from the update
 * data. The single button dismisses the dialog, then hands the activity and the update to
 * handleUpdateDownload with false as its Boolean argument.
 */
package com.meldalor.appupdate.ui.dialog

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.appupdate.domain.data.AppUpdateDTO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class AppUpdateAvailableCreator(
    private val fragmentActivity: FragmentActivity,
    private val update: AppUpdateDTO,
    private val handleUpdateDownload: (FragmentActivity, AppUpdateDTO, Boolean) -> Unit,
) : DialogContentHolder.BaseContentCreator<AppUpdateAvailableCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO =
        if (update.isForced) StringVO.Resource(R.string.general_attention) else StringVO.Resource(R.string.title_update_available)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) =
        ContentView(context = context, update = update)

    /**
     * listOfNotNull drops a null button; because the dialog is dismissed first, it is already gone
     * when the download handler runs.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean) =
        listOfNotNull(
            createPrimaryButton(
                context = context,
                isTablet = isTablet,
                text = StringVO.Resource(R.string.update_download),
                onClick = {
                    dialog.dismiss()
                    handleUpdateDownload(fragmentActivity, update, false)
                })
        )

    class ContentView(context: Context, update: AppUpdateDTO) :
        DialogContentHolder.ContentView {

        // Inflated without a parent, so layout parameters declared on the layout's root are
        // ignored.
        override val view: View = LayoutInflater.from(context).inflate(
            R.layout.v_app_update, null
        )

        init {
            val vVersionNotSupportedWarning = view.findViewById<TextView>(
                R.id.v_app_update_version_not_supported_warning
            )
            val vVersionHeader = view.findViewById<TextView>(R.id.v_app_update_version_header)
            val vReleaseNotes =
                view.findViewById<View>(R.id.v_app_update_release_notes).let { it as ViewGroup }
            val vVersionFooter = view.findViewById<TextView>(R.id.v_app_update_version_footer)

            // Each visibility is written only when it differs from the target, so a view already
            // in the right state is left untouched; a forced update shows the not-supported
            // warning.
            if (update.isForced) {
                if (!vVersionNotSupportedWarning.isVisible) {
                    vVersionNotSupportedWarning.visibility = View.VISIBLE
                }
            } else {
                if (!vVersionNotSupportedWarning.isGone) {
                    vVersionNotSupportedWarning.visibility = View.GONE
                }
            }

            if (update.releaseHeader == null) {
                if (!vVersionHeader.isGone) {
                    vVersionHeader.visibility = View.GONE
                }
            } else {
                // LinkMovementMethod makes links in the HTML text clickable; it is set only when
                // there is a header to show.
                vVersionHeader.movementMethod = LinkMovementMethod.getInstance()
                vVersionHeader.setHtmlText(update.releaseHeader)
                if (!vVersionHeader.isVisible) {
                    vVersionHeader.visibility = View.VISIBLE
                }
            }

            // One ReleaseNoteView per note is appended in list order; an empty list hides the
            // whole container instead.
            if (update.releaseNotes.isEmpty()) {
                if (!vReleaseNotes.isGone) {
                    vReleaseNotes.visibility = View.GONE
                }
            } else {
                update.releaseNotes.map { releaseNote -> ReleaseNoteView(context, releaseNote) }
                    .forEach { releaseNoteView ->
                        vReleaseNotes.addView(releaseNoteView)
                    }
                if (!vReleaseNotes.isVisible) {
                    vReleaseNotes.visibility = View.VISIBLE
                }
            }

            // The footer follows the same rule as the header: null hides it, otherwise it is
            // rendered as HTML with clickable links.
            if (update.releaseFooter == null) {
                if (!vVersionFooter.isGone) {
                    vVersionFooter.visibility = View.GONE
                }
            } else {
                vVersionFooter.movementMethod = LinkMovementMethod.getInstance()
                vVersionFooter.setHtmlText(update.releaseFooter)
                if (!vVersionFooter.isVisible) {
                    vVersionFooter.visibility = View.VISIBLE
                }
            }
        }

        // Row for one release note: inflates its layout into itself, lays its children out
        // horizontally and vertically centred, and pads dip(12) above and below.
        private class ReleaseNoteView(context: Context, releaseNote: String) :
            LinearLayout(context) {
            init {
                inflate(context, R.layout.v_app_update_release_note, this)

                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, dip(12), 0, dip(12))

                val vReleaseNoteText = this.findViewById<TextView>(R.id.v_app_update_release_note_text)
                vReleaseNoteText.movementMethod = LinkMovementMethod.getInstance()
                // The note string is treated as HTML, so markup in it is rendered and links in it
                // can be followed.
                vReleaseNoteText.setHtmlText(releaseNote)
            }
        }
    }
}
