/*
 * Code-built date header for the event list. A FrameLayout stacks two layers in the order they are
 * added. The first is a full-width band of two 12dp stripes in page and content colours, split by
 * a divider. The second is a small bordered label, centred on top, so it sits across the seam
 * between the stripes. The whole view tree is built in init, and viewObject afterwards only
 * replaces the label text.
 */
package com.meldalor.line.impl.fon.ui.holder

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineDateGroupVO
import com.google.android.material.textview.MaterialTextView

internal class LineDateGroupWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    // region view references
    private val bgView: LinearLayout
    private val nameView: MaterialTextView
    // endregion

    init {
        // Band height is 12dp + 12dp plus the divider drawable's height, because
        // SHOW_DIVIDER_MIDDLE draws the divider only between the two stripes.
        bgView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_color_bg_grey_500_20)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

            // The top stripe matches the page background and the bottom stripe the content
            // background.
            addView(FrameLayout(context).apply {
                setBackgroundColor(context.getColorAttr(R.attr.color_bg_page_100))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(12),
                )
            })

            addView(FrameLayout(context).apply {
                setBackgroundColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dip(12),
                )
            })
        }

        // Created before the container below because it is added as that container's child, and
        // kept as a field so viewObject can update it.
        nameView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_80)
        }

        // Added first so it is drawn underneath the centred label.
        addView(bgView)

        addView(LinearLayout(context).apply {
            // Sets 6dp horizontal padding and keeps whatever vertical padding the layout already
            // has.
            setPadding(dip(6), paddingTop, dip(6), paddingBottom)

            // WRAP_CONTENT with CENTER gravity keeps the label only as wide as its text and places
            // it in the middle of the band, both horizontally and vertically.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }

            minimumHeight = dip(18)

            // Pill shape: 2dp corners, a 1dp border in the divider colour, and a page-coloured
            // fill.
            background = GradientDrawable().apply {
                cornerRadius = dip(2).toFloat()

                setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
                setColor(IColorVO.Attribute(R.attr.color_bg_page_100).get(context))
            }

            // This spacing is drawn only between children of this container, so it matters only if
            // more views are added next to nameView.
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

            gravity = Gravity.CENTER_VERTICAL

            addView(nameView)
        })
    }

    /**
     * Changes only the text; colours and sizes stay as init set them.
     */
    fun viewObject(viewObject: LineDateGroupVO) {
        nameView.setText(viewObject.name)
    }
}
