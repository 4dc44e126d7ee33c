/*
 * Works like the socials button, but this layout has an image and a text view. Both are filled
 * from a SupportButtonVO, and that VO is passed to a click callback that can be replaced.
 */
package com.meldalor.feature.contacts.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solrerix.ui.core.common.ext.setText
import com.meldalor.feature.contacts.impl.R

class SupportButtonWidget @JvmOverloads constructor(
  context: Context,
  attr: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : FrameLayout(context, attr, defStyleAttr, defStyleRes) {

  private val supportIv: ImageView
  private val supportTv: TextView

  private var itemClickListener:((SupportButtonVO) -> Unit)? = null

  init {
    // Inflation attaches the layout's views to this frame before the two lookups below.
    inflate(context, R.layout.v_support_button, this)

    supportIv = findViewById(R.id.support_iv)
    supportTv = findViewById(R.id.support_tv)
  }

  fun setViewObject(viewObject: SupportButtonVO) {
    // The handler keeps this VO and reads the callback only when clicked, so the listener can be
    // set in either order.
    setOnClickListener { itemClickListener?.invoke(viewObject) }
    viewObject.image.into(supportIv)
    supportTv.setText(viewObject.text)
  }

  fun setOnItemClickListener(itemClickListener: ((SupportButtonVO) -> Unit)?) {
    this.itemClickListener = itemClickListener
  }
}
