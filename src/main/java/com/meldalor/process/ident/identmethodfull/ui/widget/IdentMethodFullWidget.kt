/*
 * A custom row that shows an identification method's name and logo, read from XML attributes, next
 * to a help icon. It turns taps into UIEvent values on one relay, which it exposes as rxEvents. A
 * tap on the help icon, or inside its enlarged touch area, always emits HelpClicked. A tap
 * elsewhere on the row emits HelpClicked or MethodClicked, depending on the flag set through
 * setHelpOnlyMode. setIsInactive only recolours the views and leaves click handling unchanged.
 */
package com.meldalor.process.ident.identmethodfull.ui.widget

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.process.ident.identmethodfull.ui.event.UIEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class IdentMethodFullWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * A relay never terminates, and a subscriber gets only the clicks made after it subscribes;
     * the public property exposes it as a read-only Observable.
     */
    private val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
        val rxEvents: Observable<UIEvent>
            get() = eventsRelay

    /**
     * The flag is read at click time, so changing it affects only later clicks and nothing on
     * screen.
     */
    private var isInHelpOnlyMode: Boolean = false

    private val methodNameTv:TextView
    private val methodLogoIv:ImageView
    private val methodLogoResId: Int

    private val helpLogoIv: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_ident_method, this, true)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        methodNameTv = findViewById(R.id.name_tv)
        methodLogoIv = findViewById(R.id.logo_iv)
        helpLogoIv = findViewById(R.id.help_iv)
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.IdentMethodFullWidget,
                0, 0)
        try {
            // Index 0 holds the logo resource and index 1 the name text; a missing name falls back
            // to R.string.general_empty and a missing logo to 0.
            methodNameTv.setText(array.getResourceId(1, R.string.general_empty))
            methodLogoIv.setImageResource(array.getResourceId(0, 0))
            methodLogoResId = array.getResourceId(0, 0)
            methodLogoIv.setImageResource(methodLogoResId)
        } finally {
            // Recycling in finally returns the TypedArray even if setting the text or the image
            // throws.
            array.recycle()
        }

        helpLogoIv.setOnClickListener {
            eventsRelay.accept(UIEvent.HelpClicked)
        }

        setOnClickListener {
            if (isInHelpOnlyMode) {
                eventsRelay.accept(UIEvent.HelpClicked)
            } else {
                eventsRelay.accept(UIEvent.MethodClicked)
            }
        }

        // Enlarge the help icon's touch area once the layout is known
        post {
            val rect = Rect()
            helpLogoIv.getHitRect(rect)
            // The rect grows by the offset on every side, so with an offset of 24 px a hit rect of
            // (100, 20, 124, 44) becomes (76, -4, 148, 68); this is computed only once, so later
            // size changes of the icon aren't reflected.
            val offset = dip(12)
            rect.left -= offset
            rect.top -= offset
            rect.right += offset
            rect.bottom += offset
            // This row forwards touches that land inside the enlarged rect to the help icon, so
            // they reach its HelpClicked listener instead of the row's own click handler.
            touchDelegate = TouchDelegate(rect, helpLogoIv)
        }

    }

    fun setHelpOnlyMode(isHelpOnly: Boolean) {
        isInHelpOnlyMode = isHelpOnly
    }

    /**
     * Inactive tints the logo and the name with the a60 colour attributes and the help icon with
     * the negative colour; active clears the logo filter and restores the plain colours.
     */
    fun setIsInactive(isInactive: Boolean) {
        if (isInactive) {
            methodLogoIv.setColorFilter(ColorVO.Attribute(R.attr.color_900_a60_base).get(methodNameTv.context))
            methodNameTv.setTextColor(ColorVO.Attribute(R.attr.color_900_a60).get(methodNameTv.context))
            helpLogoIv.setColorFilter(ColorVO.Attribute(R.attr.color_negative).get(methodNameTv.context), PorterDuff.Mode.SRC_ATOP)
        }
        else {
            methodLogoIv.clearColorFilter()
            methodNameTv.setTextColor(ColorVO.Attribute(R.attr.color_900).get(methodNameTv.context))
            helpLogoIv.setColorFilter(ColorVO.Attribute(R.attr.color_500_a80).get(methodNameTv.context), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
