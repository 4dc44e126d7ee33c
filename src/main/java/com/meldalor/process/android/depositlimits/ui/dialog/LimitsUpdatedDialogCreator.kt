/*
 * Builds the content of a dialog announcing updated deposit limits: a fixed title, a body that
 * shows an optional start time, and one close-labelled button built with the onProceed callback.
 * The creator only keeps its constructor values and passes the time and formatter on to
 * ContentView, which inflates and fills the layout when it is constructed.
 */
package com.meldalor.process.android.depositlimits.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.process.android.R

class LimitsUpdatedDialogCreator(private val startTimeSeconds: Long?,
                                 private val dateFormatFactory: IDateFormatFactory,
                                 private val onProceed: () -> Unit) : DialogContentHolder.BaseContentCreator<LimitsUpdatedDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO = IStringVO.Resource(R.string.deposit_limits_updated)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
            LimitsUpdatedDialogCreator.ContentView(context, startTimeSeconds, dateFormatFactory)

    /**
     * listOfNotNull yields an empty list if the helper returns null, so the dialog then has no
     * buttons.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = listOfNotNull(
            createSecondaryButton(context, isTablet, IStringVO.Resource(R.string.general_close), null, onProceed))

    class ContentView(context: Context, startTimeSeconds: Long?,
                      dateFormatFactory: IDateFormatFactory): DialogContentHolder.BaseContentView() {

        // Inflating with a null parent means the root's layout attributes from the XML are not
        // applied.
        override val view: View = LayoutInflater.from(context).inflate(R.layout.vh_limits_updated_dialog, null)
        // Filled once during construction; a null start time hides the field instead of showing
        // empty text.
        private val startTime = view.findViewById<TextView>(R.id.start_time).apply {
            if (startTimeSeconds != null) {
                // For example, a non-null seconds value is rendered through the
                // date-time-with-year format of the injected factory.
                text = dateFormatFactory.dateTimeWithYear.format(startTimeSeconds)
            } else if (!isGone) {
                visibility = View.GONE
            }
        }

        // Returns true for phones and tablets alike, so the parent always drops its horizontal
        // padding around this content.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
    }
}
