/*
 * Draws one selectable discipline row, with the name on the left and a red check mark at the end
 * that shows only when the row is selected. The views are built in code in init, and afterPropsSet
 * copies viewObject's name and selection into them, so viewObject must be assigned before that
 * call and before the row can be tapped. A tap passes viewObject.disciplineId to the listener set
 * with setListener.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updatePadding
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textview.MaterialTextView

class DisciplineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameTextView: MaterialTextView
    private val selectedIndicator: AppCompatImageView

    private var callback: ((disciplineID: Int) -> Unit)? = null

    lateinit var viewObject: DisciplineVO

    init {
        nameTextView = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
            minHeight = dip(48)
            gravity = Gravity.CENTER_VERTICAL
        }
        selectedIndicator = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_check_indicator)
            ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(context.getColorAttr(R.attr.color_accent_red_100))
            )
        }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The 8dp divider appears only between the name and the check mark.
        dividerDrawable = context.getDrawable(R.drawable.space_w_8)
        showDividers = SHOW_DIVIDER_MIDDLE
        updatePadding(
            left = dip(16),
            right = dip(16)
        )
        // Zero width with weight 1 lets the name take all the remaining width, which pushes the
        // 12dp indicator to the row's end.
        addView(
            nameTextView,
            LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
            }
        )
        addView(
            selectedIndicator,
            LayoutParams(
                dip(12),
                dip(12)
            )
        )
        setBackgroundResource(R.drawable.ripple_bg_color_bg_content_100)
        // viewObject is read when the tap happens, so the reported id follows the latest
        // assignment; if it is still unset, the lateinit access throws.
        setOnClickListener {
            callback?.invoke(viewObject.disciplineId)
        }
    }

    fun setListener(listener: ((disciplineID: Int) -> Unit)?) {
        callback = listener
    }

    fun afterPropsSet() {
        nameTextView.setText(viewObject.name)
        // Visibility is written only when the current-state check fails, and a hidden mark uses
        // GONE so it takes no space.
        selectedIndicator.apply {
            if (viewObject.isSelected) {
                if (!isVisible) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!isGone) {
                    visibility = View.GONE
                }
            }
        }
    }
}
