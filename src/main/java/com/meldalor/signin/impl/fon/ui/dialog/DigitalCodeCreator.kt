/*
 * Builds a dialog that asks for a digital code, made of a title, a pin entry view prepared from a
 * given confirm state, and two buttons. The dialog framework gets the title, content view and
 * buttons from this creator, then calls bindWith on the content view. bindWith finds the primary
 * button by the tag it was created with and makes it report the entered code. The secondary button
 * calls the dismiss callback directly.
 */
package com.meldalor.signin.impl.fon.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.signin.impl.fon.R

class DigitalCodeCreator(
        private val state: CodeConfirmState,
        private val onDigitalCodeConfirmed: (String) -> Unit,
        private val onDismiss: () -> Unit
) : DialogContentHolder.BaseContentCreator<DigitalCodeCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): IStringVO = IStringVO.Resource(R.string.err_auth_auth_code_required)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context, state, onDigitalCodeConfirmed)
    }

    /**
     * The primary button is tagged confirmBtn, and bindWith searches for that same string; if one
     * side changes, the continue button silently gets no click handler.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
                createSecondaryButton(
                        context,
                        isTablet,
                        IStringVO.Resource(R.string.general_close),
                        onClick = onDismiss
                ),
                createPrimaryButton(
                        context,
                        isTablet,
                        IStringVO.Resource(R.string.general_continue),
                        "confirmBtn"
                )
        )
    }

    class ContentView(
            context: Context,
            state: CodeConfirmState,
            private val onDigitalCodeConfirmed: (String) -> Unit
    ) : DialogContentHolder.ContentViewWithButtons() {

        /**
         * Inflated without a parent, so attaching it is left to the dialog, which reads it through
         * the view property.
         */
        private val contentView = LayoutInflater.from(context).inflate(R.layout.v_digital_code_dialog, null)

        private val titleWidget = contentView.findViewById<DigitalCodeTitleWidget>(R.id.title)
        private val pinWidget = contentView.findViewById<PinWidget>(R.id.pin)
        private val digitalCodeWrapper = DigitalCodeWrapper(titleWidget, pinWidget, null)

        /**
         * Applies the initial state once at construction, so the title and pin widgets show it
         * from the first display.
         */
        init {
            digitalCodeWrapper.acceptState(state)
        }

        override val view: View get() = contentView

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            // The code is read when the button is clicked, not when the view is built; if no view
            // carries the tag, no listener is set.
            buttonsContainer.findViewWithTag<View>("confirmBtn")?.setOnClickListener {
                onDigitalCodeConfirmed.invoke(digitalCodeWrapper.getDigitalCode())
            }
        }
    }

}
