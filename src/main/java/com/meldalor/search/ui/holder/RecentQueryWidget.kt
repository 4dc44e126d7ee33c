/*
 * Shows one recent query as a tappable 40dp row and reports the query text through a callback. The
 * callback and the bound view object are set separately, and the click handler reads the callback
 * field only when tapped, so either may be set first.
 */
package com.meldalor.search.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.google.android.material.textview.MaterialTextView

class RecentQueryWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as a no-op, so taps before a callback is registered do nothing.
     */
    private var onClickListener: (String) -> Unit = { }

    private val textView: MaterialTextView = MaterialTextView(context)

    init {
        textView.apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            textSize = 14f
            setTextColor(ColorVO.Attribute(R.attr.color_900).get(context))
            val horizontalPadding = dip(16)
            setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
            background = context.getDrawable(R.drawable.bg_color_100)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dip(40))
                .apply { gravity = Gravity.CENTER_VERTICAL }
        }
        addView(textView)

    }

    fun onClickListener(callback: (String) -> Unit) {
        this.onClickListener = callback
    }

    fun viewObject(viewObject: RecentQueryVO) {
        textView.setText(viewObject.text)
        // The text is resolved to a plain string at click time with this view's context, so the
        // callback gets the shown query text rather than the row id.
        textView.setOnClickListener { onClickListener(viewObject.text.get(context)) }
    }

}
