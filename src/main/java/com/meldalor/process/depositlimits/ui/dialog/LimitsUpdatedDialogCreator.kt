/*
 * Builds the content of a "limits updated" dialog from a fixed title, one close button that calls
 * onProceed, and a body inflated from a layout. The creator holds the optional start time and date
 * formatter and passes them to ContentView when the dialog asks for its body. There, the start
 * time is formatted with year and shown, or its TextView is hidden when none is given.
 */
package com.meldalor.process.depositlimits.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory

class LimitsUpdatedDialogCreator(
    private val startTimeSeconds: Long?,
    private val dateFormatFactory: DateFormatFactory,
    private val onProceed: () -> Unit
) : DialogContentHolder.BaseContentCreator<LimitsUpdatedDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO = StringVO.Resource(R.string.deposit_limits_updated)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) =
        ContentView(context, startTimeSeconds, dateFormatFactory)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull drops a null button, so the list holds zero or one button.
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.general_close),
                onClick = onProceed,
            )
        )
    }


    class ContentView(
        context: Context,
        startTimeSeconds: Long?,
        dateFormatFactory: DateFormatFactory
    ) : DialogContentHolder.ContentView {

        /**
         * Inflated with no parent, so the view is not attached here.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.vh_limits_updated_dialog, null)

        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean) = true

        /**
         * Property initializers run in order, so this lookup must stay below view, and the init
         * block below it then sees a set startTime.
         */
        private val startTime = view.findViewById<TextView>(R.id.start_time)

        init {
            // A null start time hides the field instead of leaving the layout's placeholder text.
            if (startTimeSeconds != null) {
                startTime.text = dateFormatFactory.getDateTimeWithYear().format(startTimeSeconds)
            } else if (!startTime.isGone){
                startTime.visibility = View.GONE
            }
        }
    }
}
