/*
 * Shows a win notification popup by inflating its layout into this FrameLayout and looking up the
 * title and win-sum text views once. setViewObject stores the given WinNotification and writes its
 * title and winSum into those views, so each call replaces whatever was shown before.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.google.android.material.textview.MaterialTextView

class InAppPopUpWinNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val container: LinearLayout

    private val titleTv: MaterialTextView
    private val winSumTv: MaterialTextView

    private var viewObject: InAppMessagePopupVO.WinNotification? = null

    init {
        // Passing this as the root attaches the inflated layout as a child of this FrameLayout.
        inflate(context, R.layout.v_inapp_popup_win_notification, this)

        container = findViewById(R.id.content_container)
        titleTv = findViewById(R.id.title_tv)
        winSumTv = findViewById(R.id.win_sum_tv)
    }

    fun setViewObject(viewObject: InAppMessagePopupVO.WinNotification) {
        this.viewObject = viewObject

        titleTv.setText(viewObject.title)
        winSumTv.setText(viewObject.winSum)
    }

}
