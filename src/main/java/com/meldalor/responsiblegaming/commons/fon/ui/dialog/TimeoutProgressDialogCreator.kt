/*
 * Supplies the content of a responsible-gaming timeout dialog to the dialog framework: a fixed
 * title, a content view showing the finish time and a progress widget, and a close button. The
 * framework asks the creator for each piece; the content view builds itself only when its view is
 * first read. Clicking the button calls onProceed.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.responsiblegaming.commons.fon.ui.widget.TimeoutProgressWidget

internal class TimeoutProgressDialogCreator(
    private val timeoutProgressState: TimeoutProgressState,
    private val onProceed: () -> Unit,
) : DialogContentHolder.BaseContentCreator<TimeoutProgressDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean) = IStringVO.Resource(R.string.responsible_gaming_timeout_title)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, timeoutProgressState)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull drops the button if createSecondaryButton yields null, so the list may
        // then be empty.
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet,
                title = IStringVO.Resource(R.string.general_close),
                onClick = { onProceed() }
            )
        )
    }

    internal class ContentView(
        private val context: Context,
        private val timeoutProgressState: TimeoutProgressState,
    ) : DialogContentHolder.BaseContentView() {

        /**
         * These are assigned only inside the lazy view initializer, so setupProgress must run
         * after both findViewById calls.
         */
        private lateinit var finishTimeTv: TextView
        private lateinit var timeoutProgressWidget: TimeoutProgressWidget

        /**
         * Lazy, so the layout is inflated and bound once, on first access; later state changes are
         * not shown.
         */
        override val view: View by lazy {
            val view = LayoutInflater.from(context).inflate(R.layout.v_timeout_progress_dialog, null)

            finishTimeTv = view.findViewById(R.id.finish_time_tv)
            timeoutProgressWidget = view.findViewById(R.id.timeout_progress)
            setupProgress(timeoutProgressState)
            view
        }

        /**
         * Resolves the finish time against the context and renders it as HTML, then hands
         * timeoutVo to the progress widget.
         */
        private fun setupProgress(state: TimeoutProgressState) {
            finishTimeTv.setHtmlText(
                text = state.finishTime.get(context)
            )
            timeoutProgressWidget.acceptState(state.timeoutVo)
        }

    }

}
