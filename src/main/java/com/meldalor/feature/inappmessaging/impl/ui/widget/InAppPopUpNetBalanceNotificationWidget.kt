/*
 * Displays a net balance popup by inflating its layout, binding the title and balance text from a
 * view object, and routing close-button taps to a caller-supplied callback. The swipe listener
 * passed to setOnSwipeChangeListener is only stored in a field here.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.google.android.material.textview.MaterialTextView

internal class InAppPopUpNetBalanceNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var viewObject: InAppMessagePopupVO.NetBalance? = null

    private var onSwipeChangeStateListener: ((Boolean) -> Unit)? = null

    init {
        inflate(context, R.layout.v_inapp_popup_net_balance_notification, this)
    }

    /**
     * These are declared after init so the lookups run against the already inflated layout.
     */
    private val container: LinearLayout = findViewById(R.id.content_container)
    private val titleTv: MaterialTextView = findViewById(R.id.title_tv)
    /**
     * The balance text goes into the view with id win_sum_tv.
     */
    private val netBalanceTv: MaterialTextView = findViewById(R.id.win_sum_tv)
    private val closeBtn: View = findViewById(R.id.close_btn)

    fun setViewObject(viewObject: InAppMessagePopupVO.NetBalance) {
        this.viewObject = viewObject
        titleTv.setText(viewObject.title)
        netBalanceTv.setText(viewObject.netBalance)
    }

    fun setOnCloseListener(listener: () -> Unit) {
        // Each call replaces any earlier close handler.
        closeBtn.setOnClickListener { listener() }
    }

    fun setOnSwipeChangeListener(listener: (Boolean) -> Unit) {
        onSwipeChangeStateListener = listener
    }
}
