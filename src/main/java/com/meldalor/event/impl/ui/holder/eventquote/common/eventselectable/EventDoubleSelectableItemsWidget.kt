/*
 * Epoxy model view that shows two labelled rows of selectable cells. Epoxy sets the view object
 * and the callback, then calls render, which discards the old children and rebuilds both rows from
 * the view object. Each row has a fixed-width label followed by equal-width item cells. A
 * throwaway copy of the first row is measured, and its height is forced onto the cells of both
 * rows. Clickable cells get a selected or normal rounded ripple background and report taps through
 * the callback. The widget keeps no selection state of its own.
 */
package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.text.Layout
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventDoubleSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.material.textview.MaterialTextView

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class EventDoubleSelectableItemsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only in render, so Epoxy must set it before the after-props call; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewObject: EventDoubleSelectableItemsVO

    /**
     * Defaults to a no-op, so taps before a callback is bound are ignored.
     */
    private var uiEventCallback: (EventIncomingUiEvent.OnSelectableItemSelected) -> Unit = {}

    @ModelProp
    fun viewObject(viewObject: EventDoubleSelectableItemsVO) {
        this.viewObject = viewObject
    }

    @CallbackProp
    fun uiEventCallback(uiEventCallback: (EventIncomingUiEvent.OnSelectableItemSelected) -> Unit) {
        this.uiEventCallback = uiEventCallback
    }

    @AfterPropsSet
    fun render() {
        // Views are recycled and render runs on every bind, so without this the new rows would be
        // appended below the old ones.
        removeAllViews()

        // The first row is measured up front so both rows get the same item height
        val firstRow = getRow(viewObject.name1, viewObject.row1)
        // The size bits sit below the mode bits, so subtracting dip(32) shrinks the size and keeps
        // EXACTLY, as long as the screen is wider than dip(32). The height spec 0 is UNSPECIFIED,
        // so the row takes its natural height, at least 38 dp.
        firstRow.measure(
            MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, MeasureSpec.EXACTLY) - dip(32),
            0
        )
        // Both rows get fresh views with fixed cell heights. For example, if a wrapped label makes
        // the measured row 52 px tall, every cell in both rows is 52 px, whatever the second row's
        // own content needs.
        addView(getRow(viewObject.name1, viewObject.row1, firstRow.measuredHeight))
        addView(getRow(viewObject.name2, viewObject.row2, firstRow.measuredHeight))
    }

    private fun getRow(
        name: IStringVO,
        items: List<EventDoubleSelectableItemsVO.Item>,
        height: Int = LayoutParams.WRAP_CONTENT
    ) =
        LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            orientation = HORIZONTAL
            minimumHeight = dip(38)
            gravity = Gravity.CENTER_VERTICAL
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_4)

            addView(MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100
                )
                // Only the right padding changes, keeping a gap between the label and the first
                // cell.
                setPadding(paddingLeft, paddingTop, dip(8), paddingBottom)
                // A fixed label width keeps the item columns of the two rows aligned.
                layoutParams = LayoutParams(dip(68), LayoutParams.WRAP_CONTENT)
                hyphenationFrequency =
                    Layout.HYPHENATION_FREQUENCY_NORMAL
                setText(name)
            })

            items.forEach { item ->
                addView(
                    MaterialTextView(context).apply {
                        TextViewCompat.setTextAppearance(
                            this,
                            R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_100
                        )
                        // Zero width with weight 1 splits the space left after the label evenly
                        // among the items. The height is WRAP_CONTENT for the measuring pass and
                        // the first row's measured height afterwards.
                        layoutParams = LayoutParams(0, height).apply { weight = 1f }
                        gravity = Gravity.CENTER
                        setText(item.name)

                        // Non-clickable cells keep the default background and get no handler.
                        if (item.isClickable) {
                            background = if (item.isSelected) selectedBg else normalBg
                            // The tap only reports the widget and item ids. The highlight changes
                            // only when a new view object with updated selection is rendered.
                            setOnClickListener { uiEventCallback.invoke(
                                EventIncomingUiEvent.OnSelectableItemSelected(
                                    item.widgetId,
                                    item.id
                                )
                            ) }
                        } else {
                            setOnClickListener(null)
                        }
                    }
                )
            }
        }


    /**
     * A getter rather than a stored value, so every clickable cell gets its own ripple drawable.
     * The selected fill is a tinted grey; the stroke and the 4 dp corners match the normal
     * background.
     */
    private val selectedBg: Drawable
        get() = RippleDrawable(
            ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_ripple).get(context)),
            GradientDrawable().apply {
                cornerRadius = context.dip(4).toFloat()
                setColor(IColorVO.Attribute(R.attr.color_grey_900_10).get(context))
                setStroke(context.dip(1), IColorVO.Attribute(R.attr.color_grey_500_40).get(context))
            },
            null
        )

    private val normalBg: Drawable
        get() = RippleDrawable(
            ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_ripple).get(context)),
            GradientDrawable().apply {
                cornerRadius = context.dip(4).toFloat()
                setColor(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
                setStroke(context.dip(1), IColorVO.Attribute(R.attr.color_grey_500_40).get(context))
            },
            null
        )

    /**
     * Stacks the rows vertically, with 16 dp side padding and a divider drawable between them.
     */
    init {
        orientation = VERTICAL
        updatePadding(left = dip(16), right = dip(16))
        setShowDividers(SHOW_DIVIDER_MIDDLE)
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
        setBackgroundColorAttr(R.attr.color_bg_content_100)
    }
}
