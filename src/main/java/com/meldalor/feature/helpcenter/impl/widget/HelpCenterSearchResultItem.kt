/*
 * Shows one search hit as a caption plus matched fragments, with each match highlighted by a
 * background colour span, and reports taps with the post id and route. acceptState rebuilds both
 * texts from the hit's fragments before storing it; the tap handler reads the stored state when
 * tapped.
 */
package com.meldalor.feature.helpcenter.impl.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFragment

internal class HelpCenterSearchResultItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var state: HelpCenterSearchResultItemVO
    /**
     * One span built from the theme at construction; appendText wraps it per marker.
     */
    private val backgroundColorSpan: BackgroundColorSpan =
            BackgroundColorSpan(IColorVO.Attribute(R.attr.color_accent_key_10).get(context))

    init {
        View.inflate(context, R.layout.v_help_center_search_result_item, this)
    }

    private val captionTv: TextView = findViewById(R.id.caption_tv)
    private val fragmentTv: TextView = findViewById(R.id.fragment_tv)

    fun acceptState(state: HelpCenterSearchResultItemVO) {
        updateFragments(state)
        this.state = state
    }

    fun setOnPostClickListener(listener: (postId: String, routeFromRoot: List<String>) -> Unit) {
        setOnClickListener { listener(this.state.id, this.state.routeFromRoot) }
    }

    private fun updateFragments(state: HelpCenterSearchResultItemVO) {
        val captionText = SpannableStringBuilder()
        val fragmentText = SpannableStringBuilder()

        // Fragments tagged "caption" go to the caption, untagged ones are dropped and all others
        // go to the body; a null list leaves both builders empty.
        state.fragments?.forEach { fragment: HelpCenterPostFragment ->
            when (fragment.field) {
                "caption" -> appendText(captionText, fragment.fragment, fragment.markers, backgroundColorSpan)
                null -> {
                }
                else -> appendText(fragmentText, fragment.fragment, fragment.markers, backgroundColorSpan)
            }
        }
        when {
            // No caption fragment means the plain caption is shown without highlights.
            captionText.isEmpty() -> captionTv.setText(state.caption)
            else -> captionTv.text = captionText
        }
        when {
            // Visibility is written only when it changes; with no body fragments the view is
            // hidden.
            fragmentText.isEmpty() -> if (!fragmentTv.isGone) {
                fragmentTv.visibility = View.GONE
            }
            else -> {
                fragmentTv.text = fragmentText
                if (!fragmentTv.isVisible) {
                    fragmentTv.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun appendText(
            spannable: SpannableStringBuilder,
            text: String,
            markers: List<Pair<Int, Int>>,
            markerSpan: Any
    ) {
        // Separates successive fragments in one builder by a newline.
        if (spannable.isNotEmpty()) {
            spannable.append('\n')
        }
        val start = spannable.length
        spannable.append(text)
        markers.forEach {
            // Setting the same span object twice only moves it, so each marker gets its own wrapper
            val span = if (markerSpan is CharacterStyle) CharacterStyle.wrap(markerSpan) else markerSpan
            // Markers are inclusive start and end offsets within text, shifted by start: after
            // "abc" and the newline, start is 4, so marker (0, 4) on "hello world" spans 4 to 9,
            // covering "hello".
            spannable.setSpan(span, it.first + start, it.second + start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
