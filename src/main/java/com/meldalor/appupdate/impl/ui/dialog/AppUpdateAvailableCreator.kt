/*
 * Builds the content of the update-available dialog for one AppUpdateInfo: a title chosen by
 * whether the update is mandatory, a content view listing release notes, and a single download
 * button. The dialog framework calls getTitle, createContentView and getButtons, and the button
 * hands the activity and the update to the injected handleUpdateDownload callback, which holds the
 * download logic.
 */
package com.meldalor.appupdate.impl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.solrerix.ui.core.common.ext.goneIfNot
import com.solrerix.ui.core.common.ext.visibleIfNot
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.appupdate.api.domain.data.AppUpdateInfo
import com.meldalor.appupdate.impl.R
import com.meldalor.appupdate.impl.ui.widget.ReleaseNote
import com.meldalor.appupdate.impl.ui.widget.ReleaseNoteBulletWidget_
import com.meldalor.appupdate.impl.ui.widget.ReleaseNoteTextWidget_
import com.meldalor.core.commons.ui.widget.epoxy.CustomEpoxyRecyclerView
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog

internal class AppUpdateAvailableCreator(
    private val fragmentActivity: FragmentActivity,
    private val update: AppUpdateInfo,
    private val handleUpdateDownload: (
        fragmentActivity: FragmentActivity,
        update: AppUpdateInfo,
        silentUpdate: Boolean
    ) -> Unit
) : DialogContentHolder.BaseContentCreator<AppUpdateAvailableCreator.ContentView>() {
    /**
     * isMandatory matters only for the title here; the content and the button are the same for
     * both kinds of update.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? =
        if (update.isMandatory)
            IStringVO.Resource(R.string.general_attention)
        else
            IStringVO.Resource(R.string.title_update_available)

    /**
     * Each call builds a new ContentView, inflating the layout again.
     */
    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) =
        ContentView(context, update)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull drops the button if createPrimaryButton returns null. The click dismisses
        // the dialog before the download handler runs, and this path always passes silentUpdate as
        // false.
        return listOfNotNull(
            createPrimaryButton(
                context = context, isTablet = isTablet, title = IStringVO.Resource(R.string.appupdate_download),
                onClick = {
                    dialog.dismiss()
                    handleUpdateDownload(fragmentActivity, update, false)
                }
            ),
        )
    }

    /**
     * Inflates the release-note layout and fills its list once, in init, from the update's release
     * notes.
     */
    internal class ContentView(
        context: Context,
        update: AppUpdateInfo
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Inflated with no parent, so the root's layout params are not resolved against a
         * container.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_app_update, null)

        init {
            with(view.findViewById<CustomEpoxyRecyclerView>(R.id.release_notes_rv)) {
                // With no notes, goneIfNot is called and no model builder is set.
                if (update.releaseNotes.isEmpty())
                    goneIfNot()
                else
                    withModels {
                        update.releaseNotes
                            .forEach {
                                // Each note becomes one widget whose Epoxy id is the note's own
                                // id, so the mapper's ids must be unique; items of any other type
                                // match no branch and are skipped.
                                when (it) {
                                    is ReleaseNote.SimpleText -> ReleaseNoteTextWidget_()
                                        .id(it.id)
                                        .viewObject(it)
                                        .addTo(this)
                                    is ReleaseNote.BulletText -> ReleaseNoteBulletWidget_()
                                        .viewObject(it)
                                        .id(it.id)
                                        .addTo(this)
                                    is DividerVO -> DividerWidget_()
                                        .acceptState(it)
                                        .id(it.id)
                                        .addTo(this)
                                }
                            }

                        // Runs at the end of every model build, after the items are added.
                        visibleIfNot()
                    }
            }
        }
    }
}
