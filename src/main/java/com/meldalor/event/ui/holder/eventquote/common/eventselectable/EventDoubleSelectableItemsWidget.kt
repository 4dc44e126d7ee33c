/*
 * Builds a vertical block of exactly two rows from a view object, with each row holding a
 * fixed-width label followed by equally wide item cells. Clickable cells get a rounded ripple
 * background that shows whether they are selected, and a click handler that reports the cell's
 * widgetId and id through the callback. viewObject must be set before render, which discards and
 * rebuilds every child each time it runs.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

class EventDoubleSelectableItemsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so calling render before viewObject has been given throws instead of drawing empty
     * rows.
     */
    private lateinit var viewObject: EventDoubleSelectableItemsVO
    /**
     * Defaults to a no-op, so clicks before a callback is set do nothing. Click handlers read this
     * field only when a click happens, so replacing it also affects cells that were already
     * rendered.
     */
    private var uiEventCallback: (EventIncomingUiEvent.OnSelectableItemSelected) -> Unit = {}

    init {
        orientation = VERTICAL
        // Sets left and right padding to 16dp and keeps the existing top and bottom padding.
        setPadding(dip(16), paddingTop, dip(16), paddingBottom)
        // Middle dividers put the space_h_4 drawable between the two rows only, with none above
        // the first row or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
    }

    fun viewObject(viewObject: EventDoubleSelectableItemsVO) {
        this.viewObject = viewObject
    }

    fun uiEventCallback(uiEventCallback: (EventIncomingUiEvent.OnSelectableItemSelected) -> Unit) {
        this.uiEventCallback = uiEventCallback
    }

    fun render() {
        // Clearing the children first stops repeated calls from stacking extra rows.
        removeAllViews()

        // Always adds row1 and then row2. An empty item list still gives a row that shows only its
        // label.
        addView(getRow(viewObject.name1, viewObject.row1))
        addView(getRow(viewObject.name2, viewObject.row2))
    }

    /**
     * Returns a 38dp-high horizontal row holding the label and then one cell per item, in list
     * order.
     */
    private fun getRow(name: StringVO, items: List<EventDoubleSelectableItemsVO.Item>): LinearLayout {
        val parent = LinearLayout(context).apply {
            layoutParams = LayoutParams(MATCH_PARENT, dip(38))
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_4)
        }

        val nameTextView = MaterialTextView(parent.context).apply {
            TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
            updatePadding(right = dip(8))
            textSize = 12f
            // The fixed 68dp label width makes the item cells in both rows start at the same x.
            // Their columns line up when both rows have the same number of items.
            layoutParams = LayoutParams(dip(68), WRAP_CONTENT)

            setText(name)
        }
        parent.addView(nameTextView)

        items.forEach { item ->
            val itemTextView = MaterialTextView(parent.context).apply {
                TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Medium)
                textSize = 12f
                // Zero width with weight 1 splits the width left after the label equally. Three
                // items each get a third of it.
                layoutParams = LayoutParams(0, MATCH_PARENT).apply {
                    weight = 1f
                }
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL

                setText(item.name)

                // Non-clickable cells get no background and no listener.
                if (item.isClickable) {
                    background = if (item.isSelected) {
                        selectedBg
                    } else {
                        normalBg
                    }
                    setOnClickListener {
                        // Sends both the item's widgetId and its id, so the receiver can tell
                        // which item in which widget was chosen.
                        uiEventCallback(EventIncomingUiEvent.OnSelectableItemSelected(item.widgetId, item.id))
                    }
                } else {
                    setOnClickListener(null)
                }
            }
            parent.addView(itemTextView)
        }

        return parent
    }

    /**
     * A custom getter builds a new drawable on every access, so each cell gets its own instance
     * and no two cells share drawable state.
     */
    private val selectedBg: Drawable
        get() = RippleDrawable(
            ColorStateList.valueOf(
                ColorVO.Attribute(R.attr.color_ripple)
                    .get(context)
            ),
            GradientDrawable().apply {
                // The shape has 4dp rounded corners, a color_900_a10 fill and a 1dp color_500_a40
                // stroke.
                cornerRadius = context.dip(4).toFloat()
                setColor(
                    ColorVO.Attribute(R.attr.color_900_a10)
                        .get(context)
                )
                setStroke(
                    context.dip(1),
                    ColorVO.Attribute(R.attr.color_500_a40)
                        .get(context)
                )
            },
            null
        )

    /**
     * Matches selectedBg except for the color_100 fill, so only the fill colour tells selected
     * cells from unselected ones.
     */
    private val normalBg: Drawable
        get() = RippleDrawable(
            ColorStateList.valueOf(
                ColorVO.Attribute(R.attr.color_ripple)
                    .get(context)
            ),
            GradientDrawable().apply {
                cornerRadius = context.dip(4).toFloat()
                setColor(
                    ColorVO.Attribute(R.attr.color_100)
                        .get(context)
                )
                setStroke(
                    context.dip(1),
                    ColorVO.Attribute(R.attr.color_500_a40)
                        .get(context)
                )
            },
            null
        )
}
