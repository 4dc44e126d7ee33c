/*
 * Renders one in-app message card: inflation and view lookup happen once at construction, and the
 * card and image area are clipped to rounded corners. acceptState stores the latest InAppMessageVO
 * and shows or hides each optional part according to whether its field is null. The button click
 * set by setOnUrlClickedListener reads that stored state when tapped.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.domain.data.IconKind

class InAppMessageWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById fields below or they would find no views.
     */
    init {
        inflate(context, R.layout.v_inapp_message, this)
    }

    private val mainContainer = findViewById<LinearLayout>(R.id.main_container)
    private val titleTv = findViewById<TextView>(R.id.title_tv)
    /**
     * Height from the inflated layout, kept so acceptState can restore it after collapsing the
     * title to 0.
     */
    private val titleHeight = titleTv.layoutParams.height
    private val fullTextTv = findViewById<TextView>(R.id.full_text_tv)
    private val circleIndicator = findViewById<ConcentricCirclesWidget>(R.id.circle_indicator)
    private val timeTv = findViewById<TextView>(R.id.time_tv)
    private val imageContainer: ViewGroup = findViewById(R.id.image_container)
    private val imageIv: CustomImageView = findViewById(R.id.image_iv)
    private val submitLayout: SubmittableNoInputAreaLayout =
        findViewById(R.id.submittable_et_layout)

    /**
     * Set by acceptState; the click handler from setOnUrlClickedListener reads it, so a click
     * before the first acceptState throws UninitializedPropertyAccessException.
     */
    private lateinit var state: InAppMessageVO

    init {
        // Clips the card to a 4 dp rounded rectangle sized to the view; the image container gets
        // the same shape.
        mainContainer.clipToOutline = true
        mainContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@InAppMessageWidget.dip(4).toFloat())
            }
        }
        imageContainer.clipToOutline = true
        imageContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@InAppMessageWidget.dip(4).toFloat())
            }
        }
    }

    fun acceptState(state: InAppMessageVO) {
        this.state = state
        titleTv.setTextOrMakeInvisible(state.title)
        // No title forces height 0 so the row takes no space; otherwise the inflated height
        // returns, and requestLayout applies it.
        titleTv.layoutParams.height = if (state.title == null) 0 else titleHeight
        titleTv.requestLayout()
        timeTv.setText(state.timeFormatted)
        if (state.fullText == null) {
            if (!fullTextTv.isGone)
                fullTextTv.visibility = View.GONE
        } else {
            fullTextTv.setHtmlText(state.fullText)
            if (!fullTextTv.isVisible)
                fullTextTv.visibility = View.VISIBLE
        }
        if (state.iconKind == null) {
            if (!circleIndicator.isGone) {
                circleIndicator.visibility = View.GONE
            }
        } else {
            if (!circleIndicator.isVisible)
                circleIndicator.visibility = View.VISIBLE
            circleIndicator.setCircleColor(
                when (state.iconKind) {
                    IconKind.SUCCESS -> IColorVO.Attribute(R.attr.color_accent_positive_100)
                    IconKind.INFO -> IColorVO.Attribute(R.attr.color_accent_attention_100)
                    IconKind.PROMO -> IColorVO.Attribute(R.attr.color_accent_key_100)
                    else -> IColorVO.Attribute(R.attr.color_accent_negative_100)
                }.get(context)
            )
            // The indicator animates only while the message is unread.
            circleIndicator.setAnimationEnabled(!state.isRead)
        }
        if (state.imageUrl == null) {
            if (!imageContainer.isGone)
                imageContainer.visibility = View.GONE
        } else {
            ImageManager.into(imageIv, IImageVO.Url(state.imageUrl!!))
            if (!imageContainer.isVisible)
                imageContainer.visibility = View.VISIBLE
        }
        if (state.buttonUrl == null) {
            if (!submitLayout.isGone)
                submitLayout.visibility = View.GONE
        } else {
            submitLayout.requireButton()
                .update(state.buttonCaption?.get(context), null, 0)
            if (!submitLayout.isVisible)
                submitLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Reads buttonUrl from the current state at click time, so one listener follows later
     * acceptState calls; a null buttonUrl calls nothing.
     */
    fun setOnUrlClickedListener(listener: (String) -> Unit) {
        submitLayout.requireButton().setOnClickListener {
            state.buttonUrl?.let { buttonUrl -> listener(buttonUrl) }
        }
    }
}
