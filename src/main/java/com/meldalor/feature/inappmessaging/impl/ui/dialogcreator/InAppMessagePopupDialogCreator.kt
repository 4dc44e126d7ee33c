/*
 * Builds the content of an in-app message popup: the message title, a close button, an optional
 * button that hands the message URL to urlClickListener, and a widget filled from the message.
 * When bound, the close button is found again by its tag, and if a lock time is set it stays
 * disabled with a countdown label until that time runs out. A one-shot background task then
 * dismisses the dialog on the UI thread after the auto-dismiss time.
 */
package com.meldalor.feature.inappmessaging.impl.ui.dialogcreator

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrerix.ui.core.common.ext.runOnUiThread
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpMessageDialogWidget
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.google.android.material.button.MaterialButton
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

internal class InAppMessagePopupDialogCreator(
    private val message: InAppMessagePopupVO.Dialog,
    private val urlClickListener: (url: String) -> Unit,
) : DialogContentHolder.BaseContentCreator<InAppMessagePopupDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO? {
        return message.title
    }

    /**
     * The close button always comes first; the URL button is added only when btnUrl is non-null,
     * with an empty caption if btnCaption is null, and filterNotNull drops the missing one.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOf(
            createSecondaryButton(context, isTablet, IStringVO.Resource(R.string.general_close), DISMISS_BTN_TAG, dialog::dismiss),
            message.btnUrl?.let {
                createPrimaryButton(
                    context,
                    isTablet,
                    IStringVO.Plain(message.btnCaption.orEmpty()),
                    onClick = { urlClickListener(it) }
                )
            }
        ).filterNotNull()
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(dialog, context, message)
    }

    class ContentView(
        private val dialog: IDialog,
        private val context: Context,
        private val message: InAppMessagePopupVO.Dialog,
    ) : DialogContentHolder.BaseContentView() {

        val widget = InAppPopUpMessageDialogWidget(context).apply {
            acceptState(message)
        }

        override val view: View
            get() = widget

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            val countDownTimer = createManualDismissCountdownTimer(buttonsContainer)?.also {
                it.start()
            }

            scheduleAutodismiss(countDownTimer)
        }

        private fun createManualDismissCountdownTimer(buttonsContainer: ViewGroup): CountDownTimer? {
            // Without a button carrying DISMISS_BTN_TAG no lock is applied, but auto-dismiss is
            // still scheduled.
            val button = buttonsContainer.findViewWithTag<MaterialButton>(DISMISS_BTN_TAG) ?: return null
            return message.lockTimerMillis?.let { lockTimer ->
                button.isEnabled = false
                button.alpha = 0.4f
                // Ticks every 200 ms so the label follows the remaining time closely; with
                // lockTimer 5000 it counts 5, 4, 3, 2, 1, then onFinish re-enables the button.
                object : CountDownTimer(lockTimer, 200) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Adding 999 ms before the rounding-down conversion shows the ceiling: 2300 ms
                        // left gives 3, 5000 ms gives 5, and the label never reads 0 while locked.
                        val value = TimeUnit.SECONDS.convert(millisUntilFinished + 999, TimeUnit.MILLISECONDS)
                        button.text = button.resources.getString(R.string.action_close_with_countdown, value.toString())
                    }

                    /**
                     * Undoes the disabling and dimming applied before the timer was created.
                     */
                    override fun onFinish() {
                        button.setText(R.string.general_close)
                        button.isEnabled = true
                        button.alpha = 1f
                    }
                }
            }
        }

        private fun scheduleAutodismiss(countDownTimer: CountDownTimer?) {
            val autoDismissTimer = message.autoDismissTimerMillis
            val executor = Executors.newScheduledThreadPool(1)
            // A zero or negative delay makes the dismiss run at once.
            executor.schedule(
                {
                    context.runOnUiThread {
                        // Cancelling first stops further ticks or onFinish from touching the
                        // button once the dialog closes, which matters when auto-dismiss comes
                        // before the lock ends.
                        countDownTimer?.cancel()
                        dialog.dismiss()
                    }
                },
                autoDismissTimer,
                TimeUnit.MILLISECONDS
            )
            // By the executor's default policy, shutdown still lets the already scheduled task
            // run, and the thread ends after it, so no pool is kept per dialog.
            executor.shutdown()
        }
    }

    companion object {
        private const val DISMISS_BTN_TAG = "dismiss_btn"
    }
}
