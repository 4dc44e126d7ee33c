/*
 * Builds dialog content that reports whether adding a card succeeded or failed. The State passed
 * in chooses between the layout's success and failure rendering and supplies the text to show.
 * onAcknowledged is wired both to the layout's own button and to the tablet dismiss button.
 * ContentView draws the result immediately only if its view is already laid out; otherwise it
 * waits for the first layout pass.
 */
package com.meldalor.paymentsettings.impl.fon.ui.dialogcreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.paymentsettings.impl.fon.R

internal class CardAddResultDialogCreator(
    private val state: State,
    private val onAcknowledged: () -> Unit,
) : DialogContentHolder.BaseContentCreator<CardAddResultDialogCreator.ContentView>() {

    /**
     * Success and Error carry the same text field, so only the subtype decides which rendering is
     * used. Both when blocks in ContentView must cover any subtype added here.
     */
    sealed class State {

        abstract val acknowledgeText: IStringVO

        data class Success(override val acknowledgeText: IStringVO): State()
        data class Error(override val acknowledgeText: IStringVO): State()
    }

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context, state, isTablet, onAcknowledged)
    }

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        // listOfNotNull drops the button when the helper returns null, so the dialog may end up
        // with no extra buttons.
        return listOfNotNull(
            createDismissButtonForTablet(
                context = context,
                text = IStringVO.Resource(R.string.general_close),
                isTablet = isTablet,
                onClick = onAcknowledged
            ),
        )
    } 

    /**
     * Returning null leaves the dialog without a title.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? = null

    class ContentView(
        context: Context,
        state: State,
        isTablet: Boolean,
        onAcknowledged: () -> Unit,
    ) : DialogContentHolder.BaseContentView() {

        /**
         * Inflated with a null parent, so the view is detached and normally not yet laid out when
         * this block runs.
         */
        override val view = LayoutInflater.from(context).inflate(
            R.layout.v_card_add_result,
            null
        ).apply {
            val layout = findViewById<SubmittableNoInputAreaLayout>(R.id.submit_layout)

            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                when (state) {
                    is State.Success -> layout.showSuccess(state.acknowledgeText[context], shouldAnimate = false)
                    is State.Error -> layout.showFailure(state.acknowledgeText[context], shouldAnimate = false)
                }
            } else {
                // Show the result once the view has been laid out
                addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int,
                            right: Int, bottom: Int, oldLeft: Int,
                            oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // Removing the listener first makes the result render only once, not
                            // again on every later layout change such as a resize.
                            view.removeOnLayoutChangeListener(this)
                            when (state) {
                                is State.Success -> layout.showSuccess(state.acknowledgeText[context], shouldAnimate = false)
                                is State.Error -> layout.showFailure(state.acknowledgeText[context], shouldAnimate = false)
                            }
                        }

                    }
                )
            }

            // The click handler is attached right away, whether or not the result has been
            // rendered yet.
            layout.requireButton().setOnClickListener {
                onAcknowledged()
            }
        }

    }

}
