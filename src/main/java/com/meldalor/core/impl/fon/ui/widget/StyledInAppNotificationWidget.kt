/*
 * Renders an in-app notification card from an Attrs value: an optional icon, an optional caption
 * and a content area. setAttributes shows or hides the icon and caption by null checks, then fills
 * the content container with either text or a caller-supplied view. The widget can be reused with
 * new Attrs. A single existing TextView in the content container is reused for text, while any
 * other content is cleared and replaced.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.meldalor.core.impl.fon.R
import com.google.android.material.textview.MaterialTextView

class StyledInAppNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mainContainer: ViewGroup
    private val iconIv: ImageView
    private val captionTv: TextView
    private val contentContainer: ViewGroup

    init {
        LayoutInflater.from(context).inflate(R.layout.v_styled_inapp_notification, this, true)
        mainContainer = requireViewById(R.id.main_container)
        iconIv = mainContainer.requireViewById(R.id.logo_iv)
        captionTv = mainContainer.requireViewById(R.id.caption_tv)
        contentContainer = mainContainer.requireViewById(R.id.content_container)
    }

    fun setAttributes(attrs: Attrs) {
        // Visibility is set in both branches, so an icon or caption left over from an earlier call
        // is hidden when the new value is null.
        if (attrs.iconResId == null) {
            iconIv.visibility = View.GONE
        } else {
            iconIv.visibility = View.VISIBLE
            iconIv.setImageResource(attrs.iconResId)
        }

        if (attrs.caption == null) {
            captionTv.visibility = View.GONE
        } else {
            captionTv.visibility = View.VISIBLE
            captionTv.text = attrs.caption
        }

        when (attrs) {
            is Attrs.SimpleMessage -> {
                // Reuses the text view only when the container holds exactly one TextView, as
                // after an earlier SimpleMessage. An empty container or one holding a custom view
                // gets a freshly styled text view instead.
                val textView = if (contentContainer.childCount == 1 && contentContainer.getChildAt(0) is TextView) {
                    contentContainer.getChildAt(0) as TextView
                } else {
                    MaterialTextView(context).apply {
                        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_100)
                        // Clears earlier content, such as a custom view, so the new text view ends
                        // up as the only child.
                        contentContainer.removeAllViews()
                        contentContainer.addView(this, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    }
                }
                textView.text = attrs.content
            }

            is Attrs.CustomView -> {
                // The supplied view must have no parent elsewhere, since addView rejects a view
                // that already has one.
                contentContainer.removeAllViews()
                contentContainer.addView(attrs.view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
        }
    }

    /**
     * Both variants share the caption and icon; the subclass decides what fills the content area.
     */
    sealed class Attrs(val caption: String?, val iconResId: Int?) {
        class SimpleMessage(caption: String?, iconResId: Int?, val content: String) : Attrs(caption, iconResId)
        class CustomView(caption: String?, iconResId: Int?, val view: View) : Attrs(caption, iconResId)
    }
}
