/*
 * Renders a horizontally scrolling row of text tabs from a ToolbarSelectVO and reports taps by
 * item id. Construction inflates the layout and reads the text style, divider and two colours from
 * theme attributes. acceptState rebuilds every tab, tagging each view with its item id, marking
 * the matching tab as selected, then scrolling to it once laid out. selectItem only recolours the
 * existing tabs by comparing tags. The listener field is read at tap time, so it may be set before
 * or after acceptState.
 */
package com.meldalor.core.commons.ui.widget.toolbarselect

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.commons.R
import com.google.android.material.textview.MaterialTextView

/**
 * Виджет прокручивающийся выбор таба в тулбаре.
 * Каждый таб - это [MaterialTextView]
 */
class ToolbarSelectWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val scrollView: HorizontalScrollView
    private val itemsContainer: LinearLayout

    @StyleRes
    private val itemTextStyle: Int
    private val dividerDrawable: Drawable?
    @ColorInt
    private val textColor: Int
    @ColorInt
    private val textColorSelected: Int

    /**
     * Defaults to a no-op, so taps before a listener is set are ignored.
     */
    private var onItemClickListener: ((itemId: String) -> Unit) = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.v_toolbar_select, this, true)
        scrollView = requireViewById(R.id.scrollView)
        itemsContainer = requireViewById(R.id.items_container)

        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ToolbarSelectWidget,
            defStyleAttr,
            defStyleRes
        )

        itemTextStyle = a.getResourceId(R.styleable.ToolbarSelectWidget_tsw_itemTextStyle, 0)
        dividerDrawable = a.getDrawable(R.styleable.ToolbarSelectWidget_tsw_divider)
        // The fallbacks apply when the theme leaves these attributes unset; the colours are used
        // only by selectItem.
        textColor = a.getColor(R.styleable.ToolbarSelectWidget_tsw_textColor, Color.GRAY)
        textColorSelected = a.getColor(R.styleable.ToolbarSelectWidget_tsw_textColorSelected, Color.BLACK)

        itemsContainer.dividerDrawable = dividerDrawable

        a.recycle()
    }

    fun acceptState(viewObject: ToolbarSelectVO) {
        // Old tabs are discarded first, so repeated calls never accumulate views.
        itemsContainer.removeAllViews()
        viewObject.items.forEach { item ->
            itemsContainer.addView(MaterialTextView(context).apply {
                TextViewCompat.setTextAppearance(this, itemTextStyle)
                setText(item.title)
                // The tag holds the item id that selectItem compares against.
                tag = item.id
                isSelected = item.id == viewObject.selectedItemId
                setOnClickListener { onItemClickListener.invoke(item.id) }
            })
        }

        // With duplicate ids the last match wins; -1, meaning no match, skips scrolling.
        val selectedViewIndex = viewObject.items.indexOfLast { it.id == viewObject.selectedItemId }
        if (selectedViewIndex >= 0) {
            // Scroll so that the selected tab starts at the left edge once laid out
            itemsContainer.doOnPreDraw {
                // Widths are only known after layout, hence doOnPreDraw; e.g. tabs 80 and 120 px
                // wide before index 2 give startX 200.
                val startX = itemsContainer.children
                    .take(selectedViewIndex)
                    .sumBy { v -> v.width }
                scrollView.smoothScrollTo(startX, 0)
            }
        }
    }

    fun selectItem(itemId: String) {
        // Only MaterialTextView children are recoloured; an unknown id leaves every tab in
        // textColor.
        itemsContainer.children
            .filterIsInstance<MaterialTextView>()
            .forEach { textView ->
                textView.setTextColor(if (textView.tag == itemId) textColorSelected else textColor)
            }
    }

    fun setOnItemClickListener(onItemClickListener: (itemId: String) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
