/*
 * Shows one help-center search hit as a caption and an optional body excerpt, with matched ranges
 * given a tinted background. acceptState builds both texts from the VO's fragments and then stores
 * the VO. The click handler reads that stored VO on each tap, so acceptState must run before the
 * first click. Fragments whose field is "caption" go to the caption, other non-null fields go to
 * the body, and null-field fragments are dropped.
 */
package com.meldalor.helpcenter.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.helpcenter.domain.model.HelpCenterPostFragment

class HelpCenterSearchResultItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private lateinit var state: HelpCenterSearchResultItemVO
    
    /**
     * One shared template span: appendText wraps it for each marker, because attaching the same
     * span object again would move it instead of adding a second highlight.
     */
    private val backgroundColorSpan = BackgroundColorSpan(ColorVO.Attribute(R.attr.color_blue_a10).get(context))
    
    private val captionTv: TextView
    private val fragmentTv: TextView
    
    init {
        inflate(context, R.layout.v_help_center_search_result_item, this)
        
        captionTv = findViewById(R.id.caption_tv)
        fragmentTv = findViewById(R.id.fragment_tv)
    }
    
    fun acceptState(state: HelpCenterSearchResultItemVO) {
        updateFragments(state)
        
        this.state = state
    }

    fun setOnPostClickListener(listener: (String, List<String>) -> Unit) {
        setOnClickListener {
            listener(state.id, state.routeFromRoot)
        }
    }
    
    private fun updateFragments(state: HelpCenterSearchResultItemVO) {
        val captionSpannableStringBuilder = SpannableStringBuilder()
        val fragmentSpannableStringBuilder = SpannableStringBuilder()
        state.fragments?.forEach { fragment ->
            if (fragment.field == "caption") {
                captionSpannableStringBuilder.appendText(fragment.fragment, fragment.markers, backgroundColorSpan)
            } else if (fragment.field != null) {
                fragmentSpannableStringBuilder.appendText(fragment.fragment, fragment.markers, backgroundColorSpan)
            }
        }
        
        // With no caption fragments, the caption shows the plain, unhighlighted caption text.
        if (captionSpannableStringBuilder.isEmpty()) {
            captionTv.setText(state.caption)
        } else {
            captionTv.text = captionSpannableStringBuilder
        }
        
        // The body is hidden when no body fragments exist, and visibility is only set when it
        // actually changes.
        if (fragmentSpannableStringBuilder.isEmpty()) {
            if (!fragmentTv.isGone) {
                fragmentTv.visibility = View.GONE
            }
        } else {
            fragmentTv.text = fragmentSpannableStringBuilder
            if (!fragmentTv.isVisible) {
                fragmentTv.visibility = View.VISIBLE
            }
        }
    }

    private fun SpannableStringBuilder.appendText(
        text: String, markers: List<Pair<Int, Int>>, markerSpan: Any
    ) {
        // Each later fragment starts on a new line, so its markers shift by the builder length
        // after the newline. For example, if "abc" is already there, the new text starts at offset
        // 4.
        val offset = if (isEmpty()) {
            0
        } else {
            append('\n')
            length
        }
        append(text)
        // Marker end positions are inclusive, hence the extra character.
        markers.forEach { (start, end) ->
            val span = if (markerSpan is CharacterStyle) CharacterStyle.wrap(markerSpan) else markerSpan
            // With offset 4, marker (0, 2) becomes span 4 to 7, which covers the characters at 4,
            // 5 and 6.
            setSpan(span, start + offset, end + offset + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
