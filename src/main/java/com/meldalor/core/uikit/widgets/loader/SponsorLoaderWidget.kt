/*
 * Shows a loading state made of one of two loaders plus a sponsor area. setViewObject first picks
 * the loader child: the favourite-team loader when its view object is present, otherwise the
 * styled loader. It then fills the sponsor caption, logo and shimmer according to the SponsorLogo
 * variant. The child that is not wanted is set to GONE, so only one loader stays on screen. Every
 * variant that shows the shimmer gets a freshly built Shimmer from getShimmer.
 */
package com.meldalor.core.uikit.widgets.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IImageVO
import com.facebook.shimmer.Shimmer
import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo
import com.meldalor.core.uikit.widgets.databinding.VSponsorLoaderBinding

class SponsorLoaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate attaches the inflated children directly to this FrameLayout.
     */
    private val binding = VSponsorLoaderBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Alpha of the dimmed base and of the bright highlight band in the sponsor shimmer, on a 0 to
     * 1 scale.
     */
    private val defaultAlphaBase = 0.2f
    private val defaultAlphaHighlight = 0.6f

    fun setViewObject(viewObject: SponsorLoaderVO) {
        setLoader(viewObject)
        setSponsorLogo(viewObject)
    }

    private fun setLoader(viewObject: SponsorLoaderVO) {
        if (viewObject.favouriteTeamLoaderVO == null) {
            // Each show or hide is guarded by the current state, so the visibility setter runs
            // only on a real change; StyledLoaderWidget overrides that setter to start or stop its
            // shimmer.
            binding.favoriteTeamLoaderWidget.apply { if (!isGone) visibility = View.GONE }
            binding.styledLoaderWidget.apply {
                setViewObject(viewObject.styledLoaderVO)
                if (!isVisible) visibility = View.VISIBLE }
        } else {
            binding.styledLoaderWidget.apply { if (!isGone) visibility = View.GONE }
            binding.favoriteTeamLoaderWidget.apply {
                setViewObject(viewObject.favouriteTeamLoaderVO)
                if (!isVisible) visibility = View.VISIBLE }
        }
    }

    private fun setSponsorLogo(viewObject: SponsorLoaderVO) {
        when (viewObject.sponsorLogo) {
            // No sponsor: the caption and the whole shimmer area are hidden.
            SponsorLogo.Empty -> {
                binding.textTv.apply { if (!isGone) visibility = View.GONE }
                binding.sponsorShimmerFl.apply { if (!isGone) visibility = View.GONE }
            }

            is SponsorLogo.Logo -> {
                viewObject.sponsorLogo.run {
                    // A null or blank caption hides the text view; any other text is passed
                    // through setHtmlText and shown.
                    if (text.isNullOrBlank()) binding.textTv.apply { if (!isGone) visibility = View.GONE }
                    else binding.textTv.apply {
                        setHtmlText(this@run.text)
                        if (!isVisible) visibility = View.VISIBLE
                    }
                }

                IImageVO.Url(viewObject.sponsorLogo.url).into(binding.sponsorLogoIv)
                binding.sponsorShimmerFl.apply {
                        setShimmer(this@SponsorLoaderWidget.getShimmer())
                        if (!isVisible) visibility = View.VISIBLE
                }
            }

            is SponsorLogo.FanThemeLogo -> {
                binding.textTv.apply { if (!isGone) visibility = View.GONE }
                // A fan theme logo comes from a local drawable resource, so there is no caption
                // and no URL load.
                binding.sponsorLogoIv.setImageResource(viewObject.sponsorLogo.resId)

                binding.sponsorShimmerFl.apply {
                    setShimmer(this@SponsorLoaderWidget.getShimmer())
                    if (!isVisible) visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Builds a new alpha-highlight Shimmer on every call, using the same 0.2 and 0.6 alphas as
     * StyledLoaderWidget's defaults. The band is tilted 15 degrees, sweeps over 1250 ms and
     * repeats with no pause.
     */
    private fun getShimmer(): Shimmer = Shimmer.AlphaHighlightBuilder()
        .setBaseAlpha(defaultAlphaBase)
        .setHighlightAlpha(defaultAlphaHighlight)
        .setTilt(15f)
        .setDuration(1250L)
        .setRepeatDelay(0L)
        .build()
}
