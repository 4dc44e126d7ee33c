/*
 * Lays out a vertical, horizontally centred stack: a styled loader and an animated loader in the
 * same slot, a caption, and a sponsor logo inside a shimmer frame. The constructor builds the
 * views and hides the animated loader. viewObject then shows one of the two loaders and sets the
 * caption and logo according to the SponsorLogo variant. Each visibility change is guarded so a
 * view's visibility is written only when it actually differs.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IImageVO
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.core.impl.fon.ui.widget.AnimatedLoader
import com.meldalor.core.impl.fon.ui.widget.StyledLoader
import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import com.meldalor.core.sportbook.impl.fon.R
import com.google.android.material.textview.MaterialTextView

@Deprecated(
    message = "Deprecated in favor of com.meldalor.core.uikit.widgets.loader.SponsorLoaderWidget",
    replaceWith = ReplaceWith("com.meldalor.core.uikit.widgets.loader.SponsorLoaderWidget")
)
class SponsorLoadingWidget(context: Context) : LinearLayout(context) {

    private val loader: StyledLoader
    private val animatedLoader: AnimatedLoader
    private val text: MaterialTextView
    private val logoSponsor: ImageView
    private val sponsorShimmer: ShimmerFrameLayout

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // The 148dp top margin pushes the loader down from the top of the stack; bottom and side
        // margins keep their defaults.
        loader = StyledLoader(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                this.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                this.setMargins(
                    this.leftMargin,
                    dip(148),
                    this.rightMargin,
                    this.bottomMargin
                )
            }
        }
        addView(loader)

        // This uses the same size, gravity and margin as the styled loader, so whichever of the
        // two is visible appears in the same place.
        animatedLoader = AnimatedLoader(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                setMargins(
                    this.leftMargin,
                    dip(148),
                    this.rightMargin,
                    this.bottomMargin
                )
            }
        }
        addView(animatedLoader)
        // The widget starts hidden and is shown only when the view object carries a favourite-team
        // loader.
        if (!animatedLoader.isGone) animatedLoader.visibility = View.GONE
        text = MaterialTextView(context).apply {
            TextViewCompat.setTextAppearance(
                this,
                R.style.Widget_Betting_Text_Medium_12_ColorGrey_900_60
            )
            gravity = Gravity.CENTER
            // The fixed 188dp width makes long captions wrap into centred lines instead of
            // widening the column.
            layoutParams = LinearLayout.LayoutParams(
                dip(
                    188
                ), LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(this.leftMargin, dip(16), this.rightMargin, this.bottomMargin)
            }
        }
        addView(text)
        logoSponsor = ImageView(context).apply {
            // These are FrameLayout params because the image's parent is the ShimmerFrameLayout.
            // The image fills its 91x80dp box, and the shimmer sweeps across it.
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }
        sponsorShimmer = ShimmerFrameLayout(context).apply {
            layoutParams = LayoutParams(dip(91), dip(80)).apply {
                setMargins(this.leftMargin, dip(12), this.rightMargin, this.bottomMargin)
            }
            addView(logoSponsor)
        }
        addView(sponsorShimmer)
    }

    /**
     * Every call sets the state of both loaders, the caption and the logo frame, so a reused
     * widget keeps nothing from an earlier view object.
     */
    fun viewObject(viewObject: SponsorLoadingVO) {
        if (viewObject.favouriteTeamLoaderVO != null) {
            if (!loader.isGone) loader.visibility = View.GONE
            if (!animatedLoader.isVisible) animatedLoader.visibility = View.VISIBLE
            animatedLoader.setViewObject(viewObject.favouriteTeamLoaderVO)
        } else {
            if (!animatedLoader.isGone) animatedLoader.visibility = View.GONE
            if (!loader.isVisible) loader.visibility = View.VISIBLE
            // The World Cup flag only matters when there is no favourite-team loader. In that case
            // it passes an extra drawable to acceptState.
            if (viewObject.shouldUseWorldCupLoader) {
                loader.acceptState(viewObject.appVariant, R.drawable.stylized_loader_2)
            } else {
                loader.acceptState(viewObject.appVariant)
            }
        }
        when (val sponsorLogo = viewObject.sponsorLogo) {
            // With no sponsor, both the caption and the logo frame are hidden, and only the chosen
            // loader remains.
            SponsorLogo.Empty -> {
                if (!text.isGone) text.visibility = View.GONE
                if (!sponsorShimmer.isGone) sponsorShimmer.visibility = View.GONE
            }
            is SponsorLogo.Logo -> {
                // A null caption hides the text view. A non-null caption is shown and set as HTML.
                sponsorLogo.text?.also {
                    if (!text.isVisible) text.visibility = View.VISIBLE
                    text.setHtmlText(it)
                } ?: run {
                    if (!text.isGone) text.visibility = View.GONE
                }
                // The logo is loaded from its URL. The shimmer frame stays visible around the
                // image while it loads.
                IImageVO.Url(sponsorLogo.url).into(logoSponsor)
                if (!sponsorShimmer.isVisible) sponsorShimmer.visibility = View.VISIBLE
                // Shimmer alphas follow the loader's current style
                sponsorShimmer.setShimmer(
                    Shimmer.AlphaHighlightBuilder().apply {
                        // The alphas are read after the loader branch above has run. When
                        // acceptState ran in this call, the shimmer uses the alpha values from
                        // that state.
                        setBaseAlpha(loader.alphaBase)
                        setHighlightAlpha(loader.alphaHighlight)
                        // The sweep is tilted 15 degrees, each pass takes 1250 ms, and it repeats
                        // with no pause.
                        setTilt(15f)
                        setDuration(1250L)
                        setRepeatDelay(0L)
                    }.build()
                )
            }
            is SponsorLogo.FanThemeLogo -> {
                // A fan-theme logo never shows a caption, even if one was visible from an earlier
                // call.
                if (!text.isGone) text.visibility = View.GONE
                // The image comes from a local drawable resource, so it is available without a
                // network load. It still gets the same shimmer as a URL logo.
                logoSponsor.setImageResource(sponsorLogo.resId)
                if (!sponsorShimmer.isVisible) sponsorShimmer.visibility = View.VISIBLE
                sponsorShimmer.setShimmer(
                    Shimmer.AlphaHighlightBuilder().apply {
                        setBaseAlpha(loader.alphaBase)
                        setHighlightAlpha(loader.alphaHighlight)
                        setTilt(15f)
                        setDuration(1250L)
                        setRepeatDelay(0L)
                    }.build()
                )
            }
        }
    }

}
