/*
 * Shows a rewarding popup by inflating its layout into this FrameLayout, caching the child views
 * once, and then binding an InAppMessagePopupVO.Rewarding to them on every acceptState call.
 * acceptState applies the colour scheme, shows or hides the image, and fills the texts and the
 * currency symbol. The last accepted state is kept, so the button listener reads its URL when the
 * click happens rather than when the listener is set. Because of that, listeners can be registered
 * before or after the first acceptState.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlTextOrMakeGone
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.meldalor.inappmessaging.api.ui.vo.RewardingColorSchemeVO

class InAppPopUpRewardingNotificationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val closeIv: ImageView
    private val rewardingIv: ImageView
    private val backgroundLayout: LinearLayout
    private val subtitleTv: TextView
    private val prizeTv: TextView
    private val currencySmallTv: TextView
    private val currencyLargeTv: TextView
    private val titleTv: TextView
    private val textTv: TextView
    private val actionButton: Button
    private val closeArea: LinearLayout

    // Last non-blank path segment of the loaded image URL, used to skip reloading the same image.
    private var prevRewardingImage: String

    /**
     * Read by the action button's click handler; while it is null, clicks do nothing.
     */
    private var state: InAppMessagePopupVO.Rewarding? = null

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_inapp_popup_rewarding_notification, this, true)

        closeIv = findViewById(R.id.rewarding_close_iv)
        rewardingIv = findViewById(R.id.rewarding_image_iv)
        backgroundLayout = findViewById(R.id.bg_layout)
        subtitleTv = findViewById(R.id.rewarding_subtitle_tv)
        prizeTv = findViewById(R.id.rewarding_prize_tv)
        currencySmallTv = findViewById(R.id.rewarding_currency_small_tv)
        currencyLargeTv = findViewById(R.id.rewarding_currency_large_tv)
        titleTv = findViewById(R.id.rewarding_title_tv)
        textTv = findViewById(R.id.rewarding_text_tv)
        actionButton = findViewById(R.id.rewarding_action_button)
        closeArea = findViewById(R.id.close_area)

        // Turned off so children may draw outside this view's bounds and padding.
        clipChildren = false
        clipToPadding = false

        prevRewardingImage = ""
    }

    fun acceptState(
        state: InAppMessagePopupVO.Rewarding
    ) {
        this.state = state

        applyColorScheme(state.colorScheme)

        // Visibility is written only when it actually changes, so repeated calls with the same
        // state leave the view untouched.
        if (!state.imgUrl.isNullOrEmpty()) {
            if (!rewardingIv.isVisible) {
                rewardingIv.visibility = View.VISIBLE
            }
        } else if (!rewardingIv.isGone) {
            rewardingIv.visibility = View.GONE
        }

        state.imgUrl?.let { rewardingImageUrl ->
            val imageName = rewardingImageUrl.split("/").findLast { it.isNotBlank() } ?: ""
            if (imageName != prevRewardingImage) {
                ImageManager.into(rewardingIv, IImageVO.Url(rewardingImageUrl))
                prevRewardingImage = imageName
            }
        }

        // Each field is bound from the new state, so values from an earlier call are overwritten.
        subtitleTv.setTextOrMakeGone(state.subtitle)
        prizeTv.setTextOrMakeGone(state.prizeNominal)
        showCurrencySymbol(state.currencySymbol)
        titleTv.setTextOrMakeGone(state.title)
        textTv.setHtmlTextOrMakeGone(state.text)
        actionButton.setTextOrMakeGone(state.btnCaption)
    }

    /**
     * Each call replaces the button's previous click listener; the callback runs only when a state
     * has been accepted and its btnUrl is non-null.
     */
    fun setOnUrlClickedListener(listener: (url: String) -> Unit) {
        actionButton.setOnClickListener {
            state?.btnUrl?.let(listener)
        }
    }

    /**
     * Only closeArea is wired up, so taps on closeIv count only if it sits inside that area.
     */
    fun setOnCloseListener(listener: () -> Unit) {
        closeArea.setOnClickListener {
            listener()
        }
    }

    /**
     * Each colour in the scheme is resolved against this view's context before use. The main text
     * colour goes to all six text views, while the button gets its own background and text
     * colours.
     */
    private fun applyColorScheme(colorScheme: RewardingColorSchemeVO) {
        with(colorScheme) {
            val mainTextColor = mainTextColor.get(context)
            val bgColor = backgroundColor.get(context)
            val closeIconColor = closeIconColor.get(context)

            backgroundLayout.background.setTint(bgColor)
            closeIv.setColorFilter(closeIconColor)
            subtitleTv.setTextColor(mainTextColor)
            prizeTv.setTextColor(mainTextColor)
            currencySmallTv.setTextColor(mainTextColor)
            currencyLargeTv.setTextColor(mainTextColor)
            titleTv.setTextColor(mainTextColor)
            textTv.setTextColor(mainTextColor)

            actionButton.setBackgroundColor(accentColor.get(context))
            actionButton.setTextColor(buttonTextColor.get(context))
        }
    }


    /**
     * The symbol's length picks the view. "USD" has length 3, which is more than 2, so
     * currencySmallTv gets the symbol and currencyLargeTv is hidden. "$" has length 1, so
     * currencyLargeTv shows " $" with a leading space and currencySmallTv is hidden.
     */
    private fun showCurrencySymbol(currencySymbol: IStringVO?) {
        val value = currencySymbol?.get(context)
        // When the symbol or its resolved text is null, both currency views are hidden.
        if (currencySymbol == null || value == null) {
            currencySmallTv.visibility = View.GONE
            currencyLargeTv.visibility = View.GONE
        } else if (value.length > 2) {
            currencySmallTv.setTextOrMakeGone(currencySymbol)
            if (!currencyLargeTv.isGone) {
                currencyLargeTv.visibility = View.GONE
            }
        } else {
            currencyLargeTv.setTextOrMakeGone(" $value")
            if (!currencySmallTv.isGone) {
                currencySmallTv.visibility = View.GONE
            }
        }
    }
}
