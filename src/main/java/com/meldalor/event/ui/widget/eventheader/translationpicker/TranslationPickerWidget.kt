/*
 * Renders a horizontal row of translation choices from a list of TranslationPickerItem. Each
 * Simple entry becomes a tinted icon, and each Expandable entry becomes a rounded container of
 * text buttons. acceptState matches existing children to the new list by position: it reuses a
 * child whose view type fits and skips one whose tag already equals the item. Clicks report the
 * item id through onClickListener. blinkItem briefly tints an icon with the selected color and
 * posts a restore; acceptState and onDetachedFromWindow cancel that pending restore.
 */
package com.meldalor.event.ui.widget.eventheader.translationpicker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.meldalor.R
import com.meldalor.android.extension.getDrawableOrThrow
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.google.android.material.textview.MaterialTextView

/**
 * Picker представленный двумя, по состояниям: иктонкой кнопки
 * или раскрытым списком.
 * */
class TranslationPickerWidget @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  companion object {
    /**
     * Time in milliseconds that a blinked icon keeps the selected tint.
     */
    private const val BLINK_PERIOD_MILLS = 1_000L
  }

  /**
   * Last list passed to acceptState, compared with the next one so identical renders are skipped.
   */
  private var latestState: List<TranslationPickerItem> = emptyList()
  /**
   * Pending tint restore posted by blinkItem, kept so it can be cancelled or run early.
   */
  private var blinker: Runnable? = null

  private val normalColor = ColorVO.Attribute(R.attr.color_toolbar_tablo_secondary).get(context)
  private val normalColorStateList by lazy {
    ColorStateList.valueOf(normalColor)
  }
  private val selectedColor = ColorVO.Attribute(R.attr.color_toolbar_tablo_primary).get(context)
  private val selectedColorStateList by lazy {
    ColorStateList.valueOf(selectedColor)
  }

  private val expandedContainerBg = GradientDrawable().apply {
    cornerRadius = dip(12).toFloat()
    setColor(ColorVO.Attribute(R.attr.color_100_a20).get(context))
  }
  private val expandedContainerDivider = context.getDrawableOrThrow(R.drawable.space_w_4)

  var onClickListener: (id: String) -> Unit = {}
  /**
   * Index of the last Simple item rendered as selected; stays -1 until one is.
   */
  private var currentSelectedItemIndex: Int = -1

  fun acceptState(items: List<TranslationPickerItem>) {
    if (latestState == items) return

    // Cancelling and then running the pending restore returns the blinked icon to the normal tint
    // now, so a stale runnable firing later cannot overwrite the tint set below.
    removeCallbacks(blinker)
    blinker?.run()
    blinker = null
    // Drops trailing children beyond the new list; with 3 children and 2 items this removes one
    // view at index 2.
    if (childCount > items.size) {
      removeViews(items.size, childCount - items.size)
    }

    // The first render is not animated because nothing was shown before it.
    if (latestState.isNotEmpty()) {
      TransitionManager.beginDelayedTransition(this, TransitionSet().apply {
        addTransition(Fade())
        addTransition(ChangeBounds())
      })
    }

    items.forEachIndexed { index, item ->
      when (item) {
        is TranslationPickerItem.Simple -> renderSimpleItem(index, item)
        is TranslationPickerItem.Expandable -> renderExpandableItem(index, item)
      }
    }
    latestState = items
  }

  fun blinkItem(index: Int) {

    // The selected icon is skipped, since the restore runnable would later turn its tint back to
    // normal.
    if (index == currentSelectedItemIndex) return

    val item = when {
      index < childCount -> getChildAt(index)
      else -> null
    }

    // Only icons blink; an index past the end, or one pointing at an expandable container, does
    // nothing.
    if (item is AppCompatImageView) {
      ImageViewCompat.setImageTintList(item, selectedColorStateList)

      blinker = Runnable {
        ImageViewCompat.setImageTintList(item, normalColorStateList)
      }
      postDelayed(blinker, BLINK_PERIOD_MILLS)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Removes the pending restore so it does not run after the view leaves the window.
    removeCallbacks(blinker)
  }

  private fun renderSimpleItem(index: Int, item: TranslationPickerItem.Simple) {
    // A missing child is created and a child of another view type is replaced. A different tag
    // rebinds the existing icon, and an equal tag means the icon already shows this item.
    var icon: View? = if (index < childCount) getChildAt(index) else null
    if (icon == null) {
      icon = createItem()
      addView(icon, index)

    } else if (icon !is AppCompatImageView) {
      removeViewAt(index)
      icon = createItem()
      addView(icon, index)

    } else if (icon.tag != item) {
    } else {
      return
    }

    if (item.isSelected) {
      ImageViewCompat.setImageTintList(icon, selectedColorStateList)
      currentSelectedItemIndex = index
    } else {
      ImageViewCompat.setImageTintList(icon, normalColorStateList)
    }
    item.icon.into(icon)
    // The tag records the bound item for the equality check on the next render.
    icon.tag = item
    icon.setOnClickListener { onClickListener(item.id) }
  }

  private fun renderExpandableItem(index: Int, item: TranslationPickerItem.Expandable) {
    var container: View? = if (index < childCount) getChildAt(index) else null
    if (container == null) {
      container = createExpandedContainer()
      addView(container, index)

    } else if (container !is LinearLayout) {
      removeViewAt(index)
      container = createExpandedContainer()
      addView(container, index)

    } else if (container.tag != item) {
    } else {
      return
    }

    // Shrinks the container to the number of sub-items by removing surplus buttons from its start.
    if (container.childCount > item.items.size) {
      container.removeViews(0, container.childCount - item.items.size)
    }

    item.items.forEachIndexed { itemIndex, item ->
      val button = if (itemIndex < container.childCount) {
        container.getChildAt(itemIndex)
      } else null

      // Reuses the button at the same position, or creates a new one and appends it to the
      // container.
      val textButton = if (button is MaterialTextView) button else {
        MaterialTextView(context).apply {
          isClickable = true
          TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
          minWidth = this@TranslationPickerWidget.dip(24)
          layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
          )
          gravity = Gravity.CENTER
          textSize = 16f
          container.addView(this)
        }
      }

      textButton.text = item.name.get(context)
      textButton.setTextColor(if (item.isSelected) selectedColor else normalColor)
      textButton.setOnClickListener { onClickListener(item.id) }
    }
    // The tag is set only after all buttons are bound, so a later equal item skips this work.
    container.tag = item
  }

  private fun createItem() = AppCompatImageView(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.MATCH_PARENT
    )
  }

  private fun createExpandedContainer() = LinearLayout(context).apply {
    layoutParams = LayoutParams(
      LayoutParams.WRAP_CONTENT,
      LayoutParams.MATCH_PARENT
    )
    // Clipping to the outline keeps the children inside the rounded corners of the shared
    // background.
    clipToOutline = true
    background = expandedContainerBg
    dividerDrawable = expandedContainerDivider
    // The spacer drawable adds gaps before, between and after the buttons.
    showDividers = SHOW_DIVIDER_BEGINNING or SHOW_DIVIDER_MIDDLE or SHOW_DIVIDER_END
  }
}
