/*
 * Draws a tappable row with a name over an optional description, then a count and a right-pointing
 * arrow. Callers must set the view object before calling render or before any click, because both
 * read the lateinit field and throw if it was never set. render copies the current object's texts
 * into the views and hides the description when it is null.
 */
package com.meldalor.event.ui.holder.eventquote

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextColor
import com.google.android.material.textview.MaterialTextView

class EventAnchorLinkWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set by viewObject(), then read by render and by the click listener, so a click reports the
     * object set most recently, not the one present when the listener was attached.
     */
    private lateinit var viewObject: EventAnchorLinkVO

    private val nameTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
        setTextColor(ColorVO.Attribute(R.attr.color_900))
        textSize = 14f
    }

    private val descriptionTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Regular)
        setTextColor(ColorVO.Attribute(R.attr.color_900))
        textSize = 12f
    }

    private val countTextView = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Meldalor_Text_Bold)
        setTextColor(ColorVO.Attribute(R.attr.color_900_a60))
        textSize = 12f
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(dip(16), dip(12), dip(16), dip(12))
        background = ContextCompat.getDrawable(context, R.drawable.bg_color_100)
        // Shown only between children, this divider spaces the text column, count and arrow
        // without needing per-view margins.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_w_8)
        showDividers = SHOW_DIVIDER_MIDDLE

        addView(LinearLayout(context).apply {
            orientation = VERTICAL

            addView(nameTextView)
            addView(descriptionTextView)

            // Zero width with weight 1 lets the text column take all the width left over, which
            // pushes the count and arrow to the right edge.
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                weight = 1f
            }

            dividerDrawable = ContextCompat.getDrawable(context, R.drawable.space_h_4)
            showDividers = SHOW_DIVIDER_MIDDLE
        })
        addView(countTextView)
        // Left arrow turned around to point right
        addView(AppCompatImageView(context).apply{
            layoutParams = ViewGroup.LayoutParams(dip(12), dip(12))
            rotation = 180f
            setImageResource(R.drawable.ic_arrow_left)
            imageTintList = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_500).get(context))
        })
    }

    fun viewObject(viewObject: EventAnchorLinkVO) {
        this.viewObject = viewObject
    }

    fun setOnItemClickListener(listener: (EventAnchorLinkVO) -> Unit) {
        setOnClickListener {
            listener(this.viewObject)
        }
    }

    fun render() {
        nameTextView.setText(viewObject.name)
        // A null description collapses its view with GONE so the name stands alone. A non-null one
        // makes the view visible again, which matters when the same widget was last rendered
        // without a description.
        viewObject.description
            ?.also {
                if (!descriptionTextView.isVisible) {
                    descriptionTextView.visibility = View.VISIBLE
                }
                descriptionTextView.setText(it)
            }
            ?: run {
                if (!descriptionTextView.isGone) {
                    descriptionTextView.visibility = View.GONE
                }
            }
        countTextView.setText(viewObject.count)
    }
}
