/*
 * Renders a superexpress header: its number, jackpot sum, a time title, the end time and an info
 * icon. The host stores a SuperexpressHeaderVO and an info click listener, then calls
 * afterPropsSet to copy the texts into their views. The icon is shown and sends its URL to the
 * listener only when the view object carries an info URL.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.superexpress.impl.R

internal class SuperexpressHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val superexpressNumberTv: TextView
    private val jackpotSumTv: TextView
    private val timeTitleTv: TextView
    private val endedTimeTv: TextView
    private val infoIv: ImageView
    /**
     * Must be set through setViewObject before afterPropsSet, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: SuperexpressHeaderVO
    private var infoClickListener: ((String) -> Unit)? = null

    init {
        LinearLayout.inflate(context, R.layout.v_superexpress_header, this)
        superexpressNumberTv = findViewById(R.id.superexpress_number_tv)
        jackpotSumTv = findViewById(R.id.jackpot_sum_tv)
        timeTitleTv = findViewById(R.id.time_title_tv)
        endedTimeTv = findViewById(R.id.ended_time_tv)
        infoIv = findViewById(R.id.info_iv)
    }


    fun setViewObject(viewObject: SuperexpressHeaderVO) {
        this.viewObject = viewObject
    }

    fun setOnInfoClickListener(listener: ((String) -> Unit)?) {
        infoClickListener = listener
    }

    fun afterPropsSet() {
        superexpressNumberTv.setText(viewObject.superexpressID)
        jackpotSumTv.setText(viewObject.jackpotSum)
        timeTitleTv.setText(viewObject.timeTitle)
        endedTimeTv.setText(viewObject.endedTime)

        val infoUrl = viewObject.infoUrl
        // A null URL hides the icon with GONE, so it takes no space in the layout.
        if (infoUrl != null) {
            if (!infoIv.isVisible) infoIv.visibility = View.VISIBLE
        } else {
            if (!infoIv.isGone) infoIv.visibility = View.GONE
        }

        if (infoUrl != null) {
            // The listener is read when the icon is clicked, not here, so a listener set after
            // afterPropsSet still receives the URL.
            infoIv.setOnClickListener { infoClickListener?.invoke(infoUrl) }
        }
    }

}
