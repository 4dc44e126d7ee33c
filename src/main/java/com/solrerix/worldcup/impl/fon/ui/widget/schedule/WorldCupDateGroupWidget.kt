/*
 * Draws a schedule date header as two coloured bands, with a centred, bordered label above them
 * showing the group name. The init block builds the whole view hierarchy in code. The viewObject
 * prop changes only the label text, so Epoxy can rebind the same view for another date.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.google.android.material.textview.MaterialTextView

/**
 * Epoxy drives this view through a WorldCupDateGroupWidget_ model, which calls viewObject when it
 * binds.
 */
@ModelView
class WorldCupDateGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * A vertical stack of two 12 dp bands, page colour above and content colour below, that forms
     * the header background.
     */
    private val bgView: LinearLayout
    private val nameView: MaterialTextView

    init {
        bgView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            dividerDrawable = ContextCompat.getDrawable(
                context,
                R.drawable.divider_color_bg_grey_500_20
            )
            // SHOW_DIVIDER_MIDDLE draws the divider drawable only between the two bands, not at
            // the outer edges.
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The upper band uses the page background colour, so the header seems to rise out of
            // the page above it.
            addView(FrameLayout(context).apply {
                setBackgroundColor(context.getColorAttr(R.attr.color_bg_page_100))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(12)
                )
            })
            // The lower band uses the content background colour, so the label's vertical centre
            // falls on the boundary between the two bands.
            addView(FrameLayout(context).apply {
                setBackgroundColor(
                    IColorVO
                        .Attribute(
                            R.attr.color_bg_content_100
                        ).get(context)
                )
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(12)
                )
            })
        }

        nameView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(
                this,
                R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_80
            )
        }

        // FrameLayout draws children in the order they are added, so the bands go in first and the
        // label container, added next, is drawn on top of them.
        addView(bgView)
        addView(LinearLayout(context).apply {
            // Only the horizontal padding is set to 6 dp; the current top and bottom padding are
            // passed back unchanged.
            setPadding(dip(6), paddingTop, dip(6), paddingBottom)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Centring inside the FrameLayout keeps the label over the band boundary, whatever
                // width the header has.
                gravity = Gravity.CENTER
            }
            minimumHeight = dip(18)
            // The label box has 2 dp rounded corners and a 1 dp grey stroke, and is filled with
            // the page colour so the bands do not show through it.
            background = GradientDrawable().apply {
                cornerRadius = dip(2).toFloat()
                setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
                setColor(IColorVO.Attribute(R.attr.color_bg_page_100).get(context))
            }
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            gravity = Gravity.CENTER_VERTICAL
            addView(nameView)
        })
    }

    @ModelProp
    fun viewObject(viewObject: LineDateGroupVO) {
        // Only the label text changes on rebind; the bands and the border built in init stay as
        // they are.
        nameView.setText(viewObject.name)
    }
}
