/*
 * Inflates a vertical layout holding an instruction text and a close button, makes the instruction
 * text show HTML with tappable links, and passes close taps to a callback the host sets. The init
 * blocks and property initializers run in declaration order, so both views already exist when they
 * are looked up.
 */
package com.meldalor.process.ident.ui.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.treatTextAsHtml
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout

class QiwiVerificationWaitingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.v_qiwi_verification_waiting_widget, this, true)
    }

    private val instructionsWithQiwi = findViewById<TextView>(R.id.f_remote_ident_complete_with_qiwi)
    private val closeBtn = findViewById<Button>(R.id.f_remote_ident_complete_close)

    /**
     * The callback is read at tap time, so it may be set or replaced after construction; while it
     * is null, tapping close does nothing.
     */
    var onCloseClickListener: (() -> Unit)? = null

    init {
        // Without a LinkMovementMethod, link spans in the text would be drawn but would not react
        // to taps.
        instructionsWithQiwi.movementMethod = LinkMovementMethod.getInstance()
        instructionsWithQiwi.treatTextAsHtml()

        closeBtn.setOnClickListener { onCloseClickListener?.invoke() }
    }

}
