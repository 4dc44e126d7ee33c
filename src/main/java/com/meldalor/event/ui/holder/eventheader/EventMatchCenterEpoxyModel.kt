/*
 * Shows a match-center page in a web view inside an Epoxy list and loads, pauses or resumes it as
 * the row moves. The model copies the URL and, in portrait, the aspect ratio into the holder. It
 * passes attach, detach and visibility events to the holder as flags, and each path then calls
 * updateState. updateState resumes only when the row is attached and not INVISIBLE, and pauses
 * otherwise. The first resume loads the page behind a progress bar, and later ones only resume the
 * web view.
 */
package com.meldalor.event.ui.holder.eventheader

import android.graphics.Bitmap
import android.graphics.Color
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.VisibilityState
import com.meldalor.R
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.impl.ui.widget.matchcenter.MatchCenterWebView
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * Epoxy model for the event match center web view.
 */
@EpoxyModelClass
abstract class EventMatchCenterEpoxyModel
    : EpoxyModelWithHolder<EventMatchCenterEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventMatchCenterVO

    override fun bind(holder: Holder) {
        if (viewObject.isPortrait) {
            // In landscape the container keeps whatever aspect ratio it already has.
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        holder.url = viewObject.translationItem.url
        holder.updateState()
    }

    override fun unbind(holder: Holder) {
        super.unbind(holder)
        // Resetting the first-load flag makes the next pause unload the page and the next
        // first-time resume load url again.
        holder.unbind()
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.isAttached = true
        holder.updateState()
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        // The flag is cleared and the page paused before the base detach handling runs.
        holder.isAttached = false
        holder.updateState()
        super.onViewDetachedFromWindow(holder)
    }

    // Only INVISIBLE pauses the page, so any other reported state keeps it running while the row
    // is attached.
    override fun onVisibilityStateChanged(visibilityState: Int, view: Holder) {
        view.visibilityState = visibilityState
        view.updateState()
    }

    class Holder : KotlinEpoxyHolder() {

        val container: AspectRatioFrameLayout by bind(R.id.widget)

        private val webView: MatchCenterWebView by bind(R.id.web_view)
        private val progressBar: View by bind(R.id.progress_bar)

        /**
         * This placeholder stays until bind copies the real URL, and the web view reads it only on
         * a first-time resume.
         */
        var url = "about:blank"

        /**
         * The holder starts INVISIBLE and detached, so the updateState call in bindView does
         * nothing until Epoxy reports both attachment and visibility.
         */
        @VisibilityState.State
        var visibilityState = VisibilityState.INVISIBLE

        var isAttached = false

        private var isResumed = false
        /**
         * This flag becomes true once resume has run, and it chooses between
         * webView.onResume/onPause and a full load or unload.
         */
        private var hasEverBeenResumed = false

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            webView.setBackgroundColor(Color.TRANSPARENT)
            val webViewSettings = webView.settings
            webViewSettings.domStorageEnabled = true
            webViewSettings.javaScriptEnabled = true
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning false lets the web view load every link itself instead of handing
                    // it to another app.
                    return false
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
                    // Any SSL error cancels the request instead of proceeding.
                    handler?.cancel()
                }

                override fun onPageFinished(view: WebView, s: String?) {
                    // When about:blank finishes, the swap is skipped, so unloading leaves the
                    // progress bar up and the web view hidden; only a real page reveals the web
                    // view.
                    if (s != "about:blank") {
                        if (!progressBar.isInvisible) {
                            progressBar.visibility = View.INVISIBLE
                        }
                        if (!webView.isVisible) {
                            webView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun getDefaultVideoPoster(): Bitmap {
                    // When the platform has no poster, this falls back to a 1x1 bitmap, so a
                    // non-null Bitmap is always returned.
                    return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                }
            }

            updateState()
        }

        fun unbind() {
            hasEverBeenResumed = false
        }

        /**
         * Applies the given changes to this holder, then re-evaluates pause or resume once.
         */
        fun updateState(doBeforeUpdate: Holder.() -> Unit) {
            doBeforeUpdate()
            updateState()
        }

        fun updateState() {
            // For example, attached with VISIBLE resumes, while detached or INVISIBLE pauses; each
            // step is skipped when isResumed already matches.
            if (visibilityState == VisibilityState.INVISIBLE || !isAttached) {
                if (isResumed) {
                    pause()
                }
            } else if (!isResumed) {
                resume()
            }
        }

        private fun resume() {
            isResumed = true
            // Repeat resumes only restart the web view. The first resume hides it behind the
            // progress bar and loads url, and onPageFinished reveals it later.
            if (hasEverBeenResumed) {
                webView.onResume()
            } else {
                if (!progressBar.isVisible) {
                    progressBar.visibility = View.VISIBLE
                }
                if (!webView.isInvisible) {
                    webView.visibility = View.INVISIBLE
                }
                // Load the page only when the web view hasn't been resumed yet
                webView.loadUrl(url)
            }
            hasEverBeenResumed = true
        }

        private fun pause() {
            isResumed = false
            // A pause that follows unbind's reset unloads the page instead of just pausing it.
            if (hasEverBeenResumed) {
                webView.onPause()
            } else {
                if (!progressBar.isVisible) {
                    progressBar.visibility = View.VISIBLE
                }
                if (!webView.isInvisible) {
                    webView.visibility = View.INVISIBLE
                }

                // Clear the history before unloading the page
                webView.clearHistory()
                // Unload the current page
                webView.loadUrl("about:blank")
            }
        }
    }
}
