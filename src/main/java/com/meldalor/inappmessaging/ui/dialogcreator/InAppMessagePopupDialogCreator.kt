/*
 * Builds the popup dialog for one in-app message: an optional title, a close button, an optional
 * action button that hands the message URL to the listener, and a widget that shows the message.
 * The dialog holder gets the title, buttons and content view from this creator. It then calls
 * bindWith, which finds the close button by its shared tag. When the message has a lock timer,
 * bindWith keeps that button disabled and shows a countdown of the seconds left.
 */
package com.meldalor.inappmessaging.ui.dialogcreator

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO
import com.meldalor.inappmessaging.ui.widget.InAppMessageDialogWidget
import com.google.android.material.button.MaterialButton
import java.util.concurrent.TimeUnit

internal class InAppMessagePopupDialogCreator(
    private val message: InAppMessagePopupVO,
    private val urlClickListener: (String) -> Unit
) : DialogContentHolder.BaseContentCreator<InAppMessagePopupDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return message.content.title?.let { StringVO.Plain(it) }
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // The close button is tagged with DISMISS_BUTTON_TAG so that ContentView.bindWith can
        // later find it in the buttons container and apply the lock timer.
        val dismissButton = createSecondaryButton(
            context,
            isTablet,
            StringVO.Resource(R.string.general_close),
            DISMISS_BUTTON_TAG,
            onClick = { dialog.dismiss() }
        )
        // An action button exists only when the message has a URL; a missing caption gives an
        // empty label but still keeps the button.
        val actionButton = message.content.buttonUrl?.let { buttonUrl ->
            createPrimaryButton(
                context,
                isTablet,
                StringVO.Plain(message.content.buttonCaption ?: ""),
                onClick = { urlClickListener(buttonUrl) }
            )
        }
        // listOfNotNull drops the missing action button, so the list holds one or two views, with
        // the close button first.
        return listOfNotNull(dismissButton, actionButton)
    }

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context, message)
    }

    class ContentView(context: Context, private val message: InAppMessagePopupVO) :
        DialogContentHolder.ContentView {

        /**
         * The widget is created and filled from the message once, when the content view is
         * constructed.
         */
        val widget = InAppMessageDialogWidget(context).also { it.acceptState(message) }

        override fun getView(): View = widget

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            val dismissButton = buttonsContainer.findViewWithTag<MaterialButton>(DISMISS_BUTTON_TAG)
            // If no view carries the tag, or the message has no lock timer, the button stays as it
            // is and can be used at once.
            dismissButton?.let { btn ->
                // Keep the dismiss button locked until the countdown ends
                message.content.lockTimerMillis?.let { millis ->
                    btn.isEnabled = false
                    btn.alpha = 0.4F
                    // Ticks every 200 ms so the shown second changes close to the right moment;
                    // for a 3000 ms lock the label reads 3, then 2, then 1 before onFinish.
                    object : CountDownTimer(millis, 200) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Conversion truncates, so 999 ms are added to count up: 2500 ms
                            // left shows 3, 5000 ms shows 5, 400 ms shows 1, never 0.
                            val seconds = TimeUnit.SECONDS.convert(
                                millisUntilFinished + 999,
                                TimeUnit.MILLISECONDS
                            )
                            btn.text = btn.resources.getString(
                                R.string.action_close_with_countdown,
                                seconds.toString()
                            )
                        }

                        /**
                         * Undoes the lock set above: the plain close label, the enabled state and
                         * full opacity come back together.
                         */
                        override fun onFinish() {
                            btn.setText(R.string.general_close)
                            btn.isEnabled = true
                            btn.alpha = 1.0F
                        }
                    }.start()
                }
            }
        }
    }

    companion object {
        private const val DISMISS_BUTTON_TAG = "dismiss_btn"
    }
}
