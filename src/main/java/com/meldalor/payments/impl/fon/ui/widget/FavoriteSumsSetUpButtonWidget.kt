/*
 * Wraps a single inflated button that forwards taps to a listener taking no arguments.
 * setViewObject only attaches the click handler and reads nothing from the view object. The
 * handler looks up the current listener on each tap, so setOnItemClickListener may be called
 * before or after binding.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.payments.impl.fon.R

class FavoriteSumsSetUpButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var onItemClickListener: (() -> Unit)? = null

    private val button: TextView

    init {
        FrameLayout.inflate(context, R.layout.v_favorite_sums_setup_button, this)
        // Must run before setViewObject, which dereferences button to attach the handler.
        button = findViewById(R.id.button)
    }

    fun setViewObject(viewObject: FavoriteSumsSetUpButtonVO) {
        button.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    /**
     * Passing null clears the listener, and the handler attached by setViewObject then does
     * nothing on tap.
     */
    fun setOnItemClickListener(onItemClickListener: (() -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    private fun createBackground(
        context: Context,
        fillColor: IColorVO,
        strokeColor: IColorVO? = null,
        cornerRadius: Float = context.dip(4).toFloat()
    ): Drawable {
        val drawable = GradientDrawable()
        drawable.setColor(fillColor.get(context))
        if (strokeColor != null) {
            drawable.setStroke(context.dip(1), strokeColor.get(context))
        }
        drawable.cornerRadius = cornerRadius
        return drawable
    }
}
