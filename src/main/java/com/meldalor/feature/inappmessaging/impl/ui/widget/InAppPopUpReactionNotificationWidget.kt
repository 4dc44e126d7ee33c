/*
 * Inflates the reaction notification layout and renders the state's title as HTML into its single
 * text view. Each acceptState call overwrites the previous title.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO

internal class InAppPopUpReactionNotificationWidget @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_inapp_popup_reaction_notification, this)
    }

    /**
     * This is declared after init so the lookup finds the inflated view.
     */
    private val titleTv: TextView = findViewById(R.id.title_tv)

    fun acceptState(state: InAppMessagePopupVO.ReactionNotification) {
        titleTv.setHtmlText(state.title)
    }
}
