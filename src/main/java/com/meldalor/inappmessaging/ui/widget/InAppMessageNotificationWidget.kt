/*
 * Shows an in-app message as a notification card with a title, HTML short text, an optional image,
 * a close control and an action button. The constructor inflates the layout, caches the views,
 * widens the close button's touch area and rounds the main and image containers by 4dp.
 * acceptState binds an InAppMessagePopupVO and picks the button style: no button when buttonUrl is
 * null, the submit layout's button for PROMO icons, and the plain shrunk button otherwise. The
 * click listeners read the state stored by acceptState at click time, so acceptState must run
 * before any click arrives.
 */
package com.meldalor.inappmessaging.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.increaseHitRect
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.util.extensions.setTextOrMakeInvisible
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.meldalor.core.widget.CustomImageView
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.inappmessaging.domain.data.InAppMessageContent
import com.meldalor.inappmessaging.ui.vo.InAppMessagePopupVO

class InAppMessageNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val mainContainer: LinearLayout
    private val titleTv: TextView
    private val shortTextTv: TextView
    private val closeBtn: View
    private val imageContainer: ViewGroup
    private val imageIv: CustomImageView
    private val shrunkBtn: Button
    private val submitLayout: SubmittableNoInputAreaLayout

    /**
     * Because this is lateinit, reading it before the first acceptState throws
     * UninitializedPropertyAccessException, which is what a button click before binding would
     * cause.
     */
    private lateinit var state: InAppMessagePopupVO

    init {
        inflate(context, R.layout.v_inapp_message_notification, this)
        mainContainer = findViewById(R.id.main_container)
        titleTv = findViewById(R.id.title_tv)
        shortTextTv = findViewById(R.id.short_text_tv)
        closeBtn = findViewById(R.id.close_btn)
        imageContainer = findViewById(R.id.image_container)
        imageIv = findViewById(R.id.image_iv)
        shrunkBtn = findViewById(R.id.shrunk_btn)
        submitLayout = findViewById(R.id.submittable_et_layout)

        // Enlarges the close button's tappable area by dip(12), with this widget passed as the
        // view it is measured against.
        closeBtn.increaseHitRect(dip(12), this)

        val provider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, this@InAppMessageNotificationWidget.dip(4).toFloat())
            }
        }
        mainContainer.apply {
            setClipToOutline(true)
            outlineProvider = provider
        }
        imageContainer.apply {
            setClipToOutline(true)
            outlineProvider = provider
        }
    }

    fun acceptState(state: InAppMessagePopupVO) {
        this.state = state

        titleTv.setTextOrMakeInvisible(state.content.title)
        shortTextTv.apply {
            if (state.content.shortText == null) {
                if (!isGone) visibility = View.GONE
            } else {
                setHtmlText(state.content.shortText)
                if (!isVisible) visibility = View.VISIBLE
            }
        }
        imageContainer.apply {
            if (state.content.imageUrl == null) {
                if (!isGone) visibility = View.GONE
            } else {
                ImageManager.into(imageIv, ImageVO.Url(state.content.imageUrl))
                if (!isVisible) visibility = View.VISIBLE
            }
        }
        // With no URL there is no action, so both button variants are hidden and a divider is
        // drawn after the last child as well as at the start and between children.
        if (state.content.buttonUrl == null) {
            mainContainer.showDividers =
                LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
            shrunkBtn.apply { if (!isGone) visibility = View.GONE }
            submitLayout.apply { if (!isGone) visibility = View.GONE }
        } else {
            // With a URL, PROMO messages use the submit layout's button and drop the end divider,
            // while any other icon kind uses the shrunk button and keeps all three divider
            // positions.
            if (state.content.iconKind == InAppMessageContent.IconKind.PROMO) {
                mainContainer.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE
                submitLayout.apply {
                    // A null caption becomes an empty label instead of an error.
                    requireButton().text = state.content.buttonCaption.orEmpty()
                    if (!isVisible) visibility = View.VISIBLE
                }
                shrunkBtn.apply { if (!isGone) visibility = View.GONE }

            } else {
                mainContainer.showDividers =
                    LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
                submitLayout.apply { if (!isGone) visibility = View.GONE }
                shrunkBtn.apply {
                    text = state.content.buttonCaption.orEmpty()
                    if (!isVisible) visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Both button variants share one listener, so whichever one is visible reports the same URL.
     */
    fun setOnUrlClickedListener(listener: (String) -> Unit) {
        val clickListener = OnClickListener {
            // The URL is read when the click happens, not when the listener is set, so it follows
            // later acceptState calls; a null URL makes the click do nothing.
            state.content.buttonUrl?.let { listener(it) }
        }
        submitLayout.requireButton().setOnClickListener(clickListener)
        shrunkBtn.setOnClickListener(clickListener)
    }

    /**
     * Setting a new listener replaces the one already on the close button.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        closeBtn.setOnClickListener { listener() }
    }
}
