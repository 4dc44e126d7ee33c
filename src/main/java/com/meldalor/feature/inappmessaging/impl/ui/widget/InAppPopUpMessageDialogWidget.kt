/*
 * Shows the body of a popup dialog. The container is clipped to a 4 dp rounded rectangle at
 * construction, and acceptState shows the description as HTML or hides the text view when there is
 * none.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

class InAppPopUpMessageDialogWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: ViewGroup
    private val fullTextTv: TextView

    /**
     * Nullable and typed as the general popup VO, although acceptState stores only Dialog values
     * here. Nothing in this class reads it back.
     */
    private var state: InAppMessagePopupVO? = null

    init {
        inflate(context, R.layout.v_inapp_popup_message_dialog, this)
        mainContainer = findViewById(R.id.main_container)
        fullTextTv = findViewById(R.id.full_text_tv)

        // Clipping to the outline makes the rounded corners cut off child content too.
        mainContainer.clipToOutline = true
        mainContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }
    }

    fun acceptState(state: InAppMessagePopupVO.Dialog) {
        this.state = state

        // A null description removes the view from the layout, so no empty space is left behind.
        if (state.description == null) {
            fullTextTv.makeGone()
        } else {
            fullTextTv.setHtmlText(state.description)
            fullTextTv.makeVisible()
        }
    }
}
