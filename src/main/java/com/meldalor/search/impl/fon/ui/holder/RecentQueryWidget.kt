/*
 * Renders one tappable recent search query and reports the query's text through a callback. The
 * styled text view is built once and added in init. viewObject sets the text and installs the
 * click listener, and onClickListener stores the callback, which is read only when a click
 * happens, so the two calls can come in either order.
 */
package com.meldalor.search.impl.fon.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.search.impl.R
import com.google.android.material.textview.MaterialTextView

class RecentQueryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so a click before any callback is registered does nothing.
     */
    private var onClickListener: (String) -> Unit = {}

    private val textView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(
            this,
            R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100
        )
        setPadding(
            dip(16), paddingTop, dip(16),
            paddingBottom
        )
        background = context.getDrawable(R.drawable.ripple_bg_color_bg_content_100)
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(40)).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
    }

    init {
        addView(textView)
    }

    fun onClickListener(callback: (String) -> Unit) {
        onClickListener = callback
    }

    fun viewObject(viewObject: RecentQueryVO) {
        textView.setText(viewObject.text)

        // Each bind replaces the previous listener, and the string is resolved from the IStringVO
        // with the view's context at click time.
        textView.setOnClickListener {
            onClickListener(viewObject.text.get(context))
        }
    }
}
