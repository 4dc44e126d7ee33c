/*
 * Renders one favorite sum as a rounded, outlined tile with a title and a value, from a layout
 * inflated once in init. setViewObject rebinds everything from a FavoriteSumsItemVO: it picks the
 * value text colour and the background from the enabled and selected flags, sets both texts, and
 * installs a click handler. Clicks reach the listener given to setOnItemClickListener only while
 * the bound item is enabled.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO
import com.meldalor.payments.impl.fon.R

class FavoriteSumsItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read at click time, not at bind time, so the listener can be set before or after
     * setViewObject.
     */
    private var onItemClickListener: ((FavoriteSumsItemVO) -> Unit)? = null

    private val mainContainer: LinearLayout
    private val titleTv: TextView
    private val valueTv: TextView

    init {
        // Inflation must come before the findViewById calls, which fill the non-null views that
        // setViewObject relies on.
        FrameLayout.inflate(context, R.layout.v_favorite_sum, this)
        mainContainer = findViewById(R.id.main_container)
        titleTv = findViewById(R.id.title_tv)
        valueTv = findViewById(R.id.value_tv)
    }

    fun setViewObject(viewObject: FavoriteSumsItemVO) {
        // The background depends only on isSelected, whether or not the item is enabled: selected
        // gives a grey_700_10 fill with a grey_500_80 stroke, and unselected gives a
        // bg_content_100 fill with a grey_500_40 stroke.
        mainContainer.background = when {
            !viewObject.isEnabled -> {
                when (viewObject.isSelected) {
                    true -> {
                        valueTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100))
                        createBackground(
                            context,
                            IColorVO.Attribute(R.attr.color_grey_700_10),
                            IColorVO.Attribute(R.attr.color_grey_500_80),
                        )
                    }
                    else -> {
                        // Only a disabled, unselected item gets the dimmed grey_900_40 value text;
                        // a disabled but selected item keeps grey_900_100, the same colour as an
                        // enabled item.
                        valueTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40))
                        createBackground(
                            context,
                            IColorVO.Attribute(R.attr.color_bg_content_100),
                            IColorVO.Attribute(R.attr.color_grey_500_40),
                        )
                    }
                }
            }
            else -> {
                valueTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100))
                when (viewObject.isSelected) {
                    true -> {
                        createBackground(
                            context,
                            IColorVO.Attribute(R.attr.color_grey_700_10),
                            IColorVO.Attribute(R.attr.color_grey_500_80),
                        )
                    }
                    else -> {
                        createBackground(
                            context,
                            IColorVO.Attribute(R.attr.color_bg_content_100),
                            IColorVO.Attribute(R.attr.color_grey_500_40),
                        )
                    }
                }
            }
        }

        titleTv.setTextOrMakeGone(viewObject.title)
        valueTv.setTextOrMakeGone(viewObject.value)

        // The handler is replaced on every bind and captures this viewObject, so a click reports
        // the item last bound and is ignored when that item was disabled.
        mainContainer.setOnClickListener {
            if (viewObject.isEnabled) onItemClickListener?.invoke(viewObject)
        }
    }

    fun setOnItemClickListener(onItemClickListener: ((FavoriteSumsItemVO) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Builds a new GradientDrawable on each call. A null strokeColor skips the 1dp border, and the
     * corner radius defaults to 4dp converted for the current density.
     */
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
