/*
 * Shows one news item as a vertical, ripple-backed card. The constructor inflates the layout and
 * then looks up its text views. acceptState copies a NewsVO's texts into those views and shows or
 * hides the sum row. The click listener hands back whichever NewsVO was bound last.
 */
package com.meldalor.news.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO

class NewsWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay above the view fields, since Kotlin runs init blocks and property
     * initializers in declaration order and the lookups need the inflated children.
     */
    init {
        inflate(context, R.layout.v_news_widget, this)

        orientation = VERTICAL

        background = RippleDrawable(
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(context)),
                ColorDrawable(ColorVO.Attribute(R.attr.color_100).get(context)),
                null
        )
    }

    private val captionTv = findViewById<TextView>(R.id.caption)
    private val datetimeTv = findViewById<TextView>(R.id.datetime)
    private val regionTv = findViewById<TextView>(R.id.region)

    private val sumContainer = findViewById<View>(R.id.sum_container)
    private val winSumTv = findViewById<TextView>(R.id.win_sum)

    private var state: NewsVO? = null

    fun acceptState(state: NewsVO) {
        // Each nullable text is resolved against the context, and a missing one becomes an empty
        // string, so a reused widget shows no stale text.
        captionTv.text = state.news.caption?.get(context) ?: ""
        datetimeTv.text = state.news.datetimePublic?.get(context) ?: ""
        regionTv.text = state.news.region?.get(context) ?: ""

        if (state.news.amount != null) {
            if (!sumContainer.isVisible) sumContainer.visibility = View.VISIBLE
        } else {
            if (!sumContainer.isGone) sumContainer.visibility = View.GONE
        }
        winSumTv.text = state.news.amount?.get(context)

        this.state = state
    }

    fun setOnItemClickListener(listener: (NewsVO) -> Unit) {
        // Clicks that come before the first acceptState do nothing, because state is still null.
        setOnClickListener { state?.also(listener) }
    }
}
