/*
 * Shows a SocialsButtonVO's image in an inflated layout and passes that VO to a click callback
 * that can be replaced.
 */
package com.meldalor.feature.contacts.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import com.meldalor.feature.contacts.impl.R

class SocialsButtonWidget @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

  private val socialsIv: ImageView

  private var itemClickListener:((SocialsButtonVO) -> Unit)? = null

  init {
    inflate(context, R.layout.v_socials_button, this)

    socialsIv = findViewById(R.id.socials_iv)
  }

  fun setViewObject(viewObject: SocialsButtonVO) {
    // Each bind replaces the handler, so clicks report the latest VO. The callback is read at
    // click time, so it can be set before or after binding. A null callback makes clicks do
    // nothing.
    setOnClickListener { itemClickListener?.invoke(viewObject) }
    viewObject.image.into(socialsIv)
  }

  fun setOnItemClickListener(itemClickListener: ((SocialsButtonVO) -> Unit)?) {
    this.itemClickListener = itemClickListener
  }
}
