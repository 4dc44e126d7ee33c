/*
 * Builds the content of a dialog that asks for a digital code: a title, a layout whose title and
 * PIN widgets are driven by a DigitalCodeWrapper from the given CodeConfirmState, and Close and
 * Continue buttons. Close calls onDismiss directly. Continue is created with no click handler;
 * ContentView.bindWith later finds it by its "confirmBtn" tag and makes it pass the entered code
 * to onDigitalCodeConfirmed. So bindWith has to run after the buttons are in their container.
 */
package com.meldalor.signin.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.widget.DigitalCodeTitleWidget
import com.meldalor.process.core.ui.widget.DigitalCodeWrapper
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget

class DigitalCodeCreator(
    private val state: CodeConfirmState,
    private val onDigitalCodeConfirmed: (String) -> Unit,
    private val onDismiss: () -> Unit
) : DialogContentHolder.BaseContentCreator<DigitalCodeCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO =
        StringVO.Resource(R.string.err_auth_auth_code_required)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView = ContentView(context, state, onDigitalCodeConfirmed)

    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): List<View> = listOfNotNull(
        createSecondaryButton(
            context,
            isTablet,
            StringVO.Resource(R.string.general_close),
            onClick = onDismiss
        ),
        createPrimaryButton(
            context,
            isTablet,
            StringVO.Resource(R.string.general_continue),
            tag = "confirmBtn"
        )
    )

    class ContentView(
        context: Context,
        state: CodeConfirmState,
        private val onDigitalCodeConfirmed: (String) -> Unit
    ): DialogContentHolder.BaseContentView() {

        private val contentRoot = LayoutInflater.from(context).inflate(R.layout.v_digital_code_dialog, null)
        // titleWidget and pinWidget are looked up through the view getter, which reads
        // contentRoot. contentRoot must therefore stay declared above them, or it is still null
        // while they initialize.
        private val titleWidget: DigitalCodeTitleWidget = view.findViewById(R.id.title)
        private val pinWidget: PinWidget = view.findViewById(R.id.pin)
        private val digitalCodeWrapper = DigitalCodeWrapper(titleWidget, pinWidget, null)

        init {
            digitalCodeWrapper.acceptState(state)
        }

        override val view: View get() = contentRoot

        override fun bindWith(titleTv: TextView, buttonsContainer: ViewGroup, contentContainer: ViewGroup) {
            // This tag must match the one set in getButtons. If no such button is found, the safe
            // call leaves Continue without a handler.
            buttonsContainer.findViewWithTag<View>("confirmBtn")?.setOnClickListener {
                onDigitalCodeConfirmed(digitalCodeWrapper.digitalCode)
            }
        }
    }
}
