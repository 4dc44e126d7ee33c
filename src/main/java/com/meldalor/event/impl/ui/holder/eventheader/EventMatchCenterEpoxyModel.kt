/*
 * Hosts the event's match-center web page in an aspect-ratio frame and runs it only while its list
 * item is both attached and visible. The model copies the URL into the holder on bind. It also
 * forwards attach, detach and visibility callbacks into holder flags, each followed by
 * updateState, which resumes or pauses the WebView. The first resume after creation or unbind
 * loads the URL, with a progress bar over a hidden WebView. Later resumes only call
 * WebView.onResume. unbind clears that first-load marker, so the next resume loads the URL again.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sslwebviewclient.impl.fon.SslWebViewClient
import com.meldalor.event.commons.ui.vo.eventheader.EventMatchCenterVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.matchcenter.MatchCenterWebView
import org.jetbrains.anko.backgroundColor
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal abstract class EventMatchCenterEpoxyModel : EpoxyModelWithHolder<EventMatchCenterEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventMatchCenterVO

    override fun getDefaultLayout(): Int = R.layout.vh_event_match_center

    override fun bind(holder: Holder) {
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        // Set before updateState so that a first resume in this same call loads this item's URL.
        holder.url = viewObject.translationItem.url
        holder.updateState()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        holder.unbind()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.isAttached = true
        holder.updateState()
    }

    /**
     * Detaching pauses a running page. The flag is cleared first because updateState reads it.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        holder.isAttached = false
        holder.updateState()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: Holder) {
        view.visibilityState = visibilityState
        view.updateState()
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.widget)
        private val webView by bind<MatchCenterWebView>(R.id.web_view)
        private val progressBar by bind<View>(R.id.progress_bar)

        /**
         * True between resume and pause. It keeps updateState from calling resume or pause twice
         * in a row.
         */
        private var isResumed: Boolean = false
        var isAttached: Boolean = false

        // 1 means the item is not visible
        var visibilityState: Int = 1
        /**
         * Start value until bind sets the item's URL. onPageFinished ignores about:blank, so that
         * page never reveals the WebView.
         */
        var url = "about:blank"

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            with(webView) {
                backgroundColor = 0
                settings.domStorageEnabled = true
                @SuppressLint("SetJavaScriptEnabled")
                settings.javaScriptEnabled = true
                webViewClient = object : SslWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        // Only a real page finishing swaps the progress bar for the WebView.
                        // Setting isInvisible keeps the bar's space in the layout.
                        if (url != "about:blank") {
                            progressBar.isInvisible = true
                            webView.isVisible = true
                        }
                    }

                    // Returning false keeps link navigations inside this WebView.
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ) = false
                }
                webChromeClient = object : WebChromeClient() {
                    // Falls back to a 1x1 bitmap when the platform gives no poster, so the
                    // override never returns null.
                    override fun getDefaultVideoPoster(): Bitmap =
                        super.getDefaultVideoPoster() ?: Bitmap.createBitmap(
                            1,
                            1,
                            Bitmap.Config.RGB_565
                        )
                }
            }

            updateState()
        }

        /**
         * Runs the lambda on this holder first, so a caller can change flags before they are
         * applied.
         */
        fun updateState(doBeforeUpdate: (Holder) -> Unit) {
            // Do something before [updateState] call.
            doBeforeUpdate(this)
            updateState()
        }

        /**
         * Example: attached with visibilityState 0 and not resumed calls resume. A later
         * visibilityState of 1 then calls pause, since isResumed is now true.
         */
        fun updateState() {
            // Default update of state
            if (visibilityState == 1 || !isAttached) {
                if (isResumed) pause()
            } else {
                if (!isResumed) resume()
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        private fun resume() {
            isResumed = true
            // A page loaded since the last unbind is only resumed, not reloaded.
            if (hasEverBeenResumed) {
                webView.onResume()
            } else {
                progressBar.isVisible = true
                webView.isInvisible = true
                webView.loadUrl(url)
            }
            hasEverBeenResumed = true
        }

        private fun pause() {
            isResumed = false
            // isResumed is set only by resume, which also sets this flag. So the else branch runs
            // only when unbind cleared it while still resumed, and it then blanks the page and its
            // history.
            if (hasEverBeenResumed) {
                webView.onPause()
            } else {
                progressBar.isVisible = true
                webView.isInvisible = true
                webView.clearHistory()
                webView.loadUrl("about:blank")
            }
        }

        /**
         * Reset only by unbind, so the next resume loads the URL in full.
         */
        private var hasEverBeenResumed = false
        fun unbind() {
            hasEverBeenResumed = false
        }
    }
}
