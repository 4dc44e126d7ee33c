/*
 * Form for starting a chat without a stored email, with a title, name and email inputs, an
 * agreement checkbox and a start button. The inputs and checkbox are public so outside bindings
 * can validate them and then call setButtonEnabled. Pressing start reads both inputs and passes
 * them to the listener as EltebexUserData.
 */
package com.meldalor.feature.chat.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText
import com.meldalor.feature.chat.api.domain.model.EltebexUserData
import com.meldalor.feature.chat.impl.R
import com.meldalor.feature.chat.impl.ui.callback.INoEmailUserOnButtonClickListener
import com.meldalor.process.commons.fon.ui.widget.CustomCheckboxWidget

internal class NoEmailUserChatWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val titleTv: TextView
    val nameIl: CustomTextInputLayout
    val nameEt: CustomTextInputEditText
    val emailIl: CustomTextInputLayout
    val emailEt: CustomTextInputEditText
    private val agreementCcw: CustomCheckboxWidget
    private val startChatBtn: Button
    /**
     * Returns the same instance as the private agreementCcw, giving callers read-only access to
     * it.
     */
    val agreementCw: CustomCheckboxWidget
        get() = agreementCcw

    private var buttonStartClickListener: INoEmailUserOnButtonClickListener? = null

    init {
        inflate(context, R.layout.v_noemail_user_chat, this)
        titleTv = findViewById(R.id.title_tv)
        nameIl = findViewById(R.id.name_il)
        nameEt = findViewById(R.id.name_et)
        emailIl = findViewById(R.id.email_il)
        emailEt = findViewById(R.id.email_et)
        agreementCcw = findViewById(R.id.agreement_ccw)
        startChatBtn = findViewById(R.id.start_chat_btn)

        // The button stays disabled until setButtonEnabled(true) is called.
        startChatBtn.isEnabled = false
    }

    fun setViewObject(viewObject: NoEmailUserChatVO) {
        titleTv.setText(viewObject.title)
        // The text is read when the button is pressed, not when bound, so edits made after binding
        // are included. Email is passed first, then name.
        startChatBtn.setOnClickListener {
            buttonStartClickListener?.onButtonClick(
                EltebexUserData(emailEt.text.toString(), nameEt.text.toString())
            )
        }
    }

    fun setButtonEnabled(isEnabled: Boolean) {
        startChatBtn.isEnabled = isEnabled
    }

    fun setOnStartChatButtonClickListener(listener: INoEmailUserOnButtonClickListener) {
        buttonStartClickListener = listener
    }

    /**
     * Forwards to the checkbox widget, which decides what triggers the callback.
     */
    fun setActionCallback(actionCallback: (String) -> Unit) {
        agreementCcw.setActionCallback(actionCallback)
    }
}
