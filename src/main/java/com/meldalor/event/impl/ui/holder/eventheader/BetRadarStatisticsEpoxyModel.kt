/*
 * Epoxy model that shows the statistics web page at BetRadarStatisticsVO.url in a 16:9 container.
 * The holder configures the WebView once, when its views are bound. Each model bind hides the
 * WebView, shows the progress bar and starts loading, and the WebViewClient swaps them back when
 * the page finishes. Attach, detach and visibility callbacks resume the WebView or pause it while
 * it is detached or invisible.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState.INVISIBLE
import com.airbnb.epoxy.VisibilityState.VISIBLE
import com.solrerix.ui.core.common.ext.invisible
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.view.custom.view.ScrollInterceptingWebView
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback
import com.meldalor.event.api.domain.model.translationagent.visual.AspectRatioType
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

@EpoxyModelClass(layout = R.layout.v_bet_radar_statistics)
abstract class BetRadarStatisticsEpoxyModel :
    EpoxyModelWithHolder<BetRadarStatisticsEpoxyModel.Holder>() {
    class Holder : KotlinEpoxyHolder() {

        val container: AspectRatioFrameLayout by bind(R.id.container)
        val webView: ScrollInterceptingWebView by bind(R.id.web_view)
        val progressBar: View by bind(R.id.progress_bar)

        /**
         * Runs when the holder is created, not on every bind, so these settings and clients
         * persist across recycled binds.
         */
        @SuppressLint("SetJavaScriptEnabled")
        override fun bindView(itemView: View) {
            super.bindView(itemView)
            with(webView) {
                settings.domStorageEnabled = true
                settings.javaScriptEnabled = true
                // LOAD_NO_CACHE makes each loadUrl fetch the page fresh instead of reusing cached
                // content.
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewClient = object : WebViewClient() {
                    // Returning false lets the WebView load every navigation itself, including
                    // redirects, instead of handing the URL elsewhere.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean = false

                    // Reveals the content and hides the spinner, and the visibility checks skip
                    // redundant changes.
                    override fun onPageFinished(view: WebView, url: String?) {
                        if (!progressBar.isInvisible) progressBar.invisible()
                        if (!webView.isVisible) webView.visible()
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    // The default poster may be null, so a 1x1 RGB_565 bitmap is returned to
                    // guarantee a non-null Bitmap.
                    override fun getDefaultVideoPoster(): Bitmap {
                        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(
                            1,
                            1,
                            Bitmap.Config.RGB_565
                        )
                    }
                }
            }
        }
    }

    override fun getDefaultLayout() = R.layout.v_bet_radar_statistics

    /**
     * Marked DoNotHash, so a changed url alone does not count as a model change in Epoxy's diffing
     * and will not trigger a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var viewObject: BetRadarStatisticsVO

    @EpoxyAttribute(DoNotHash)
    var onStatisticsScrollCallback: StatisticsScrollCallback? = null

    /**
     * Every bind restarts the load, and the content stays hidden behind the progress bar until
     * onPageFinished swaps them.
     */
    override fun bind(holder: Holder) {
        holder.container.setAspectRatio(AspectRatioType.resolution16to9.aspectRatio)
        holder.webView.acceptState(onStatisticsScrollCallback)
        if (!holder.webView.isInvisible) holder.webView.invisible()
        if (!holder.progressBar.isVisible) holder.progressBar.visible()
        holder.webView.loadUrl(viewObject.url)
    }

    /**
     * Resuming on attach pairs with pausing on detach, so only attached WebViews keep running.
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.webView.onResume()
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.webView.onPause()
    }

    /**
     * Only VISIBLE and INVISIBLE are handled here, and every other state falls through to the
     * default handling.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: Holder) {
        when (visibilityState) {
            VISIBLE -> view.webView.onResume()
            INVISIBLE -> view.webView.onPause()
            else -> super.onVisibilityStateChanged(visibilityState, view)
        }
    }

}
