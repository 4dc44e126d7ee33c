/*
 * Shows a web page inside an event header and switches between the page, a progress bar and a
 * sign-in placeholder. The parent fragment must implement IEventHeaderView.Provider. In onStart
 * the fragment subscribes to the provider's videoWebResObservable and turns each item into an
 * AuthorizedResource<Uri>. It then passes that item to the current State's move, and setState
 * applies the resulting state to the three views. When the page finishes loading, the state
 * becomes TranslationFrame, and onStop resets everything to Init. Sign-in taps on the placeholder
 * are re-emitted on events.
 */
package com.meldalor.ui.view.fragment

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.meldalor.R
import com.meldalor.data.resource.AuthorizedResource
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.ui.view.contract.IEventHeaderView
import com.meldalor.ui.view.contract.ISelectableView
import com.meldalor.ui.view.custom.view.ProxifiedWebView
import com.meldalor.ui.view.custom.view.TranslationAuthPlaceholder
import com.meldalor.core.ui.view.fragment.base.RxFragment
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable

class EventHeaderWebPlaybackFragment : RxFragment(), IEventHeaderView.Child, ISelectableView {

    /**
     * # Inner
     */

    sealed class UIEvent : Serializable {

        /**
         * Emitted when the auth placeholder reports a sign-in attempt.
         */
        class SignInAttempt : UIEvent()
        class QuoteClicked(val eventId: Int, val quoteId: Int) : UIEvent()

    }

    /**
     * Each subclass's move maps an incoming resource to the next state and does not touch views;
     * setState applies the visual side.
     */
    private sealed class State {

        abstract fun move(resource: AuthorizedResource<Uri>): State


        /**
         * NotAvailable keeps Init, so all three views stay hidden.
         */
        class Init : State() {
            override fun move(resource: AuthorizedResource<Uri>) = when (resource) {
                is AuthorizedResource.Value -> Loading(resource.data)
                is AuthorizedResource.Loading -> Loading(null)
                is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                is AuthorizedResource.Failure -> Error(resource.errorData)
                is AuthorizedResource.NotAvailable -> this
            }
        }

        /**
         * A null uri means the address is not known yet; the page load starts once a Value supplies
         * the address, and Loading with a known address ignores later values.
         */
        class Loading(val uri: Uri?) : State() {
            /**
             * Example: Loading(null) followed by Value(u) gives Loading(u), which starts the load
             * in setState. A later Value(v) keeps Loading(u), so v is never loaded.
             */
            override fun move(resource: AuthorizedResource<Uri>) = when (resource) {
                is AuthorizedResource.Value -> if (uri == null) Loading(resource.data) else this
                is AuthorizedResource.Loading -> this
                is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                is AuthorizedResource.Failure -> Error(resource.errorData)
                is AuthorizedResource.NotAvailable -> this
            }
        }

        /**
         * Once the page is shown, Value and Loading are ignored so the page is not reloaded; only
         * RequiresAuthorization or Failure replace it. isVisibleToUser decides whether setState
         * resumes or pauses the web view.
         */
        class TranslationFrame(val isVisibleToUser: Boolean) : State() {
            override fun move(resource: AuthorizedResource<Uri>) = when (resource) {
                is AuthorizedResource.Value -> this
                is AuthorizedResource.Loading -> this
                is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                is AuthorizedResource.Failure -> Error(resource.errorData)
                is AuthorizedResource.NotAvailable -> this
            }
        }

        /**
         * Every resource returns this, so the only way out is the reset to Init in onStop.
         */
        class RequiringAuthorization : State() {
            override fun move(resource: AuthorizedResource<Uri>) = when (resource) {
                is AuthorizedResource.Value -> this
                is AuthorizedResource.Loading -> this
                is AuthorizedResource.RequiresAuthorization -> this
                is AuthorizedResource.Failure -> this
                is AuthorizedResource.NotAvailable -> this
            }
        }

        /**
         * Behaves like Init, so a later Value or Loading retries loading.
         */
        class Error(val errorData: ErrorData) : State() {
            override fun move(resource: AuthorizedResource<Uri>) = when (resource) {
                is AuthorizedResource.Value -> Loading(resource.data)
                is AuthorizedResource.Loading -> Loading(null)
                is AuthorizedResource.RequiresAuthorization -> RequiringAuthorization()
                is AuthorizedResource.Failure -> Error(resource.errorData)
                is AuthorizedResource.NotAvailable -> this
            }
        }

    }


    /**
     * # Associated
     */

    companion object {

        fun instantiate() = EventHeaderWebPlaybackFragment()

    }


    /**
     * # IEventHeaderView.Child
     */

    override val header: IEventHeaderView.Provider
        get() {
            // Throws if the fragment is not nested in a parent fragment.
            val parentFragment = parentFragment
                    ?: throw NullPointerException("\"${IEventHeaderView.Provider::class.java.canonicalName} expected but was \"null\"")

            // The parent must implement Provider; otherwise the exception names the parent's
            // actual class.
            return parentFragment as? IEventHeaderView.Provider
                    ?: throw ClassCastException("${IEventHeaderView.Provider::class.java.canonicalName} expected but was ${parentFragment.javaClass.canonicalName}")
        }


    /**
     * # Implementation
     */

    private val eventsRelay = PublishRelay.create<UIEvent>()

    /**
     * Exposed as Observable so callers can subscribe but cannot push into the relay.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay

    /**
     * Changes only through setState, which returns early without a view, so state is left
     * unchanged then.
     */
    private var state: State = State.Init()

    private lateinit var progressBar: ProgressBar
    private lateinit var authPlaceholder: TranslationAuthPlaceholder
    private lateinit var webView: ProxifiedWebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment instance, state and relay survive configuration changes, while the views
        // are recreated in onViewCreated.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent container.
        return inflater.inflate(R.layout.f_web_playback, null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progressBar = view.findViewById(R.id.f_web_playback_progress_bar)
        authPlaceholder = view.findViewById(R.id.f_web_playback_auth_placeholder)
        val webView = view.findViewById<ProxifiedWebView>(R.id.f_web_playback_web_view)

        // DOM storage and JavaScript are enabled for the loaded page.
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptEnabled = true

        this.webView = webView
        this.webView.webChromeClient = object : WebChromeClient() {

            override fun getDefaultVideoPoster(): Bitmap {
                // Falls back to a 1x1 bitmap when no default poster is available.
                val bmp = super.getDefaultVideoPoster()
                if (bmp == null) return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
                return bmp
            }

        }
        this.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // Called for each finished load, including one triggered by restoreState.
                // isVisible is the fragment's current visibility, which onSelected and
                // onUnselected may later override.
                setState(State.TranslationFrame(this@EventHeaderWebPlaybackFragment.isVisible))
            }

        }

        // Restores the web view history saved by onSaveInstanceState into the same bundle.
        savedInstanceState?.let {
            webView.restoreState(it)
        }
    }

    override fun onStart() {
        super.onStart()


        // Each item's data is turned into a Uri through its string form. The result is fed through
        // state.move, so the same resource can lead to different states depending on the current
        // one.
        header.videoWebResObservable.reactOnUi { res ->
            setState(state.move(
                    when (res) {
                        is AuthorizedResource.Value -> AuthorizedResource.Value(Uri.parse(res.data.toString()))
                        is AuthorizedResource.Loading -> AuthorizedResource.Loading()
                        is AuthorizedResource.RequiresAuthorization -> AuthorizedResource.RequiresAuthorization()
                        is AuthorizedResource.NotAvailable -> AuthorizedResource.NotAvailable()
                        is AuthorizedResource.Failure -> AuthorizedResource.Failure(res.errorData)
                    }
            ))
        }

        // A when with a single branch is typed as that branch, so the cast widens it to UIEvent
        // for the relay.
        authPlaceholder.events.map {
            when (it) {
                is TranslationAuthPlaceholder.UIEvent.SignInAttempt -> UIEvent.SignInAttempt()
            } as UIEvent
        }.reactOnUi(eventsRelay)
    }

    override fun onResume() {
        super.onResume()
        // Forwards the lifecycle to the web view so page scripts and media resume with the
        // fragment.
        webView.onResume()
    }

    override fun onPause() {
        // The web view is paused before the fragment's own pause.
        webView.onPause()
        super.onPause()
    }

    override fun onStop() {
        // Hides and pauses everything. The next onStart starts again from Init, so a fresh Value
        // reloads the page.
        setState(State.Init())
        super.onStop()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Allows sensor rotation while shown; onDestroy locks the activity back to portrait.
        if (isVisibleToUser) activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
    }

    /**
     * Selection is ignored until the page has finished loading; in other states nothing is paused
     * or resumed here.
     */
    override fun onSelected() {
        (state as? State.TranslationFrame)?.let {
            setState(State.TranslationFrame(true))
        }
    }

    override fun onUnselected() {
        (state as? State.TranslationFrame)?.let {
            setState(State.TranslationFrame(false))
        }
    }

    override fun onDestroyView() {
        // Destroys the web view together with the fragment view; the lateinit field is reassigned
        // in the next onViewCreated.
        webView.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        webView.saveState(outState)
    }


    /**
     * Single place where views are changed. Each branch sets the visibility of all three views, so
     * no view keeps a stale visibility from a previous state.
     */
    private fun setState(newState: State) {
        // Views are not available without a fragment view; skip the update then.
        if (view == null) return

        when (newState) {
            is State.Init -> {
                webView.onPause()

                webView.gone()
                progressBar.gone()
                authPlaceholder.gone()
            }

            is State.Loading -> {
                webView.gone()
                // The web view loads while hidden behind the progress bar. Loading(null) only
                // shows progress.
                newState.uri?.let { webView.loadUrl(it.toString()) }

                progressBar.visible()
                authPlaceholder.gone()
            }

            is State.TranslationFrame -> {
                // Pauses the page while the header is not selected, stopping playback without
                // hiding the frame.
                if (newState.isVisibleToUser) webView.onResume() else webView.onPause()

                webView.visible()
                progressBar.gone()
                authPlaceholder.gone()
            }

            is State.RequiringAuthorization -> {
                webView.onPause()

                webView.gone()
                progressBar.gone()
                authPlaceholder.visible()
            }

            is State.Error -> {
                webView.onPause()

                webView.gone()
                progressBar.gone()
                authPlaceholder.gone()
            }

        }
        // Assigned after the view updates and only when a view exists.
        state = newState
    }

}
