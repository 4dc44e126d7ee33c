/*
 * Renders one in-app message as a card with rounded corners. The layout is inflated first, then
 * the child views are looked up, then the two containers are clipped. acceptState binds a title, a
 * time, an optional HTML body, an indicator colored by icon kind, an optional image and an
 * optional button, and shows or hides each optional part. It keeps the last bound state so that
 * the click listener from setOnUrlClickedListener reads the current buttonUrl when the button is
 * pressed. Because state is lateinit, a click before the first acceptState throws.
 */
package com.meldalor.inappmessaging.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.widget.ConcentricCirclesWidget
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.util.extensions.setTextOrMakeInvisible
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.core.widget.CustomImageView
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.inappmessaging.domain.data.InAppMessageContent

class InAppMessageWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the findViewById properties. Kotlin runs init blocks and property
     * initializers in declaration order, so the lookups would otherwise search an empty
     * FrameLayout.
     */
    init {
        inflate(context, R.layout.v_inapp_message, this)
    }

    private val mainContainer: LinearLayout = findViewById(R.id.main_container)
    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val fullTextTv: TextView = findViewById(R.id.full_text_tv)
    private val circleIndicator: ConcentricCirclesWidget = findViewById(R.id.circle_indicator)
    private val timeTv: TextView = findViewById(R.id.time_tv)
    private val imageContainer: ViewGroup = findViewById(R.id.image_container)
    private val imageIv: CustomImageView = findViewById(R.id.image_iv)
    private val submitLayout: SubmittableNoInputAreaLayout = findViewById(R.id.submittable_et_layout)

    /**
     * Holds the most recently bound message. The button click handler reads it at click time, so
     * rebinding changes the URL that gets delivered without re-registering the listener.
     */
    private lateinit var state: InAppMessageVO

    init {
        // Clips the message and image containers to rounded corners
        val provider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The provider reads the size of whichever view it is given, so one instance
                // serves both containers and follows their current bounds. The radius is 4dp
                // converted to pixels, for example 12px at density 3.
                outline.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }

        mainContainer.clipToOutline = true
        mainContainer.outlineProvider = provider

        imageContainer.clipToOutline = true
        imageContainer.outlineProvider = provider
    }

    fun acceptState(state: InAppMessageVO) {
        this.state = state

        titleTv.setTextOrMakeInvisible(state.content.title)
        timeTv.setText(state.timeFormatted)

        // A null body hides the text view entirely (GONE, not INVISIBLE), so it takes no space.
        // Visibility is written only when it differs from the current value.
        if (state.content.fullText == null) {
            if (!fullTextTv.isGone) {
                fullTextTv.visibility = View.GONE
            }
        } else {
            fullTextTv.setHtmlText(state.content.fullText)

            if (!fullTextTv.isVisible) {
                fullTextTv.visibility = View.VISIBLE
            }
        }

        // This is an exhaustive when expression over IconKind, so adding a kind fails to compile
        // until it gets a color here. PROMO is blue, SUCCESS positive, WARNING negative and INFO
        // attention.
        val circleColor = when (state.content.iconKind) {
            InAppMessageContent.IconKind.PROMO   -> ColorVO.Attribute(R.attr.color_blue)
            InAppMessageContent.IconKind.SUCCESS -> ColorVO.Attribute(R.attr.color_positive)
            InAppMessageContent.IconKind.WARNING -> ColorVO.Attribute(R.attr.color_negative)
            InAppMessageContent.IconKind.INFO    -> ColorVO.Attribute(R.attr.color_attention)
        }
        // The color is an attribute resolved against this widget's context, so the actual color
        // comes from the active theme.
        circleIndicator.setCircleColor(circleColor.get(context))

        if (state.content.imageUrl == null) {
            if (!imageContainer.isGone) {
                imageContainer.visibility = View.GONE
            }
        } else {
            // The image load is requested only for a non-null URL, and the container is shown
            // afterwards. A null URL hides the container but leaves the previous image in imageIv.
            ImageManager
                    .into(imageIv, ImageVO.Url(state.content.imageUrl))

            if (!imageContainer.isVisible) {
                imageContainer.visibility = View.VISIBLE
            }
        }

        // The indicator animates only for unread messages, and it is switched off again on
        // rebinding to a read one.
        circleIndicator.setAnimationEnabled(!state.isRead)

        // Without a button, a divider is also drawn after the last child. With a button, the end
        // divider is dropped and the button layout is shown below.
        if (state.content.buttonUrl == null) {
            mainContainer.setShowDividers(
                    LinearLayout.SHOW_DIVIDER_BEGINNING or
                    LinearLayout.SHOW_DIVIDER_MIDDLE or
                    LinearLayout.SHOW_DIVIDER_END
            )

            if (!submitLayout.isGone) {
                submitLayout.visibility = View.GONE
            }
        } else {
            mainContainer.setShowDividers(
                    LinearLayout.SHOW_DIVIDER_BEGINNING or
                    LinearLayout.SHOW_DIVIDER_MIDDLE
            )

            // A missing caption is set as empty text rather than leaving the previous caption in
            // place.
            submitLayout
                    .requireButton()
                    .setText(state.content.buttonCaption ?: "")

            if (!submitLayout.isVisible) {
                submitLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registering again replaces the previous click listener on the button. The listener is
     * invoked only when the current state has a non-null buttonUrl, so a click with no URL does
     * nothing.
     */
    fun setOnUrlClickedListener(listener: (String) -> Unit) {
        submitLayout
                .requireButton()
                .setOnClickListener {
                    state.content.buttonUrl?.let { url ->
                        listener(url)
                    }
                }
    }

}
