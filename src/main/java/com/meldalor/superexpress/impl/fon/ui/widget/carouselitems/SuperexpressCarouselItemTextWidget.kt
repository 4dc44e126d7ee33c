/*
 * Renders a selectable carousel item showing a title label and a percent sign, styled by whether
 * the item is available and selected. Callers store a view object with setViewObject, then call
 * afterPropsSet to push its title, accent color and state into the views. The click handler reads
 * the same stored object when tapped, so it always acts on whichever object was set last.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.R

/**
 * WIDGET: Superexpress carousel item with a text label.
 */
class SuperexpressCarouselItemTextWidget : FrameLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr
  )

  // Inflate before the views below are looked up
  init {
    View.inflate(context, R.layout.v_superexpress_bet_carousel_item_text, this)
  }

  /**
   * Lateinit, so calling afterPropsSet or tapping the item before setViewObject throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var viewObject: SuperexpressCarouselItemTextVO

  /**
   * These lookups run during construction and only find views because the init block above is
   * declared first; Kotlin runs initializers in declaration order.
   */
  private val percentTv: TextView = findViewById(R.id.percent_tv)
  private val labelTv: TextView = findViewById(R.id.label_tv)

  fun setViewObject(viewObject: SuperexpressCarouselItemTextVO) {
    this.viewObject = viewObject
  }

  /**
   * Must follow setViewObject; calling it again after a new object is set re-renders all three
   * parts.
   */
  fun afterPropsSet() {
    labelTv.setText(viewObject.title)

    percentTv.text = "%"
    percentTv.setTextColor(viewObject.accentColor)

    updateBackground(
        isSelected = viewObject.isSelected,
        isAvailable = viewObject.isAvailable
    )
  }

  fun setOnItemClickListener(listener: ((SuperexpressCarouselItemPayload.AutoSelect) -> Unit)?) {
    // A null listener clears the previous click handler.
    if (listener == null) {
      setOnClickListener(null)
      return
    }

    // Availability is checked at tap time against the current object, so an unavailable item still
    // receives clicks but ignores them.
    setOnClickListener {
      if (viewObject.isAvailable) {
        listener(viewObject.payload)
      }
    }
  }

  /**
   * Availability picks the label color and stroke strength, and selection picks the fill; for
   * example, available and unselected gives a dark label, a white fill and the 500_40 stroke.
   */
  private fun updateBackground(
    isSelected: Boolean,
    isAvailable: Boolean
  ) {
    if (isAvailable) {
      labelTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
      background = if (isSelected) {
        BackgroundCreator.createBackground(
            context = context,
            fillColor = IColorVO.Attribute(R.attr.color_grey_700_10),
            strokeColor = IColorVO.Attribute(R.attr.color_grey_500_40)
        )
      } else {
        BackgroundCreator.createBackground(
            context = context,
            fillColor = IColorVO.Attribute(R.attr.color_white_100),
            strokeColor = IColorVO.Attribute(R.attr.color_grey_500_40)
        )
      }
    } else {
      labelTv.setTextColor(IColorVO.Attribute(R.attr.color_grey_900_40).get(context))
      background = if (isSelected) {
        BackgroundCreator.createBackground(
            context = context,
            fillColor = IColorVO.Attribute(R.attr.color_grey_700_10),
            strokeColor = IColorVO.Attribute(R.attr.color_grey_500_20)
        )

      } else {
        BackgroundCreator.createBackground(
            context = context,
            fillColor = IColorVO.Attribute(R.attr.color_white_100),
            strokeColor = IColorVO.Attribute(R.attr.color_grey_500_20)
        )
      }
    }
  }

}
