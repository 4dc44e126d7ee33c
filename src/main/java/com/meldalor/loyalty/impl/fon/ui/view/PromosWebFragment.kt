/*
 * Shows a promotion's web page in a WebView, driven by a view model that resolves the promo ID
 * taken from the fragment's "payload" argument. When the WebView is initialised, resolveLoyalty
 * starts the lookup. The loyaltyEntity observer then switches between the loading, problem and web
 * states, loading the emitted URL in the last case. After each page finishes, injected script
 * forwards same-origin message events to the "android" JavaScript interface built here.
 */
package com.meldalor.loyalty.impl.fon.ui.view

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.invisible
import com.solrerix.ui.core.common.ext.visible
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.api.web.IWebRedirectHandler
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.core.impl.fon.web.ui.view.DefaultMeldalorJavascriptInterface
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterface
import com.meldalor.core.impl.fon.web.ui.view.MeldalorJavascriptInterfaceData
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.core.impl.fon.web.ui.viewmodel.vo.LoyaltyWebVO
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.loyalty.api.ui.data.PromosWebPayload
import com.meldalor.loyalty.impl.fon.ui.viewmodel.IPromosWebViewModel
import com.meldalor.loyalty.impl.fon.ui.viewmodel.PromosWebViewModel
import com.meldalor.top.api.ui.data.TopPayload
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass

@AndroidEntryPoint
class PromosWebFragment : Hilt_PromosWebFragment(),
    IWebRedirectHandler.Delegator {

    /**
     * Lazy, so the argument is first read in onInitWebView; a fragment whose arguments lack
     * "payload" throws UninitializedPropertyAccessException there.
     */
    private val payload: PromosWebPayload by lazy {
        arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException("${PromosWebPayload::class.java.canonicalName} missing")
    }

    override val logTag = "WEB_PROMOS"

    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>()

    @Inject
    lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    /**
     * Requires the host activity to implement IWebRedirectHandler: throws NullPointerException
     * when no activity is attached and ClassCastException for any other activity type.
     */
    override fun getWebRedirectHandler(): IWebRedirectHandler {
        val activity = activity
            ?: throw NullPointerException("\"${IWebRedirectHandler::class.java.canonicalName} expected but was \"null\"")
        return activity as? IWebRedirectHandler
            ?: throw ClassCastException("${IWebRedirectHandler::class.java.canonicalName} expected but was ${activity.javaClass.canonicalName}")
    }

    /**
     * Captured in createToolbar; while it is null, setupUi skips the back button and the observer
     * skips setting the title.
     */
    private var toolbar: Toolbar? = null

    /**
     * The title starts empty and is filled from LoyaltyWebVO.title once the view model emits it.
     */
    override fun toolbarParams() = ToolbarParams("")

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_toolbar_back)
            // Back navigation unlocks the drawer before calling router.back(), pairing with the
            // closeDrawer call below.
            it.setNavigationOnClickListener {
                drawerHostView.unlockDrawer()
                router.back()
            }
        }

        drawerHostView.closeDrawer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as IPromosWebViewModel).loyaltyEntity.observe(viewLifecycleOwner) { viewObject: IViewObject ->
            when (viewObject) {
                is LoyaltyWebVO -> {
                    // The toolbar is assigned in createToolbar, so the title is set only when that
                    // call returned a toolbar.
                    toolbar?.title = viewObject.title
                    loadUrl(viewObject.url)

                    progressBar.gone()
                    problemStateWidget.gone()
                    webView.visible()
                }
                is ProblemStateVO -> {
                    // The state is applied and the retry callback registered before afterPropsSets
                    // is called.
                    problemStateWidget.acceptState(viewObject)
                    // Retry does not call resolveLoyalty again; it opens the screen for TopPayload
                    // instead.
                    problemStateWidget.setOnRetryCallback {
                        router.openScreen(TopPayload())
                    }
                    problemStateWidget.afterPropsSets()

                    progressBar.gone()
                    problemStateWidget.visible()
                    // Here the WebView is made invisible and keeps its layout space, while the
                    // loading branch sets it to gone.
                    webView.invisible()
                }
                is LoadingVO -> {
                    progressBar.acceptState(appMetaInfo.appVariant)

                    progressBar.visible()
                    problemStateWidget.gone()
                    webView.gone()
                    // Only the loading state hides customViewContainer; the other two branches
                    // leave its visibility unchanged.
                    customViewContainer.gone()
                }
            }
        }
    }

    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        return super.createToolbar(toolbarParams).also {
            toolbar = it
        }
    }

    override fun onInitWebView(webView: WebView) {
        (viewModel as IPromosWebViewModel).resolveLoyalty(payload.promoID)
    }

    /**
     * Runs after every finished page, so each newly loaded page gets its own listener. Events from
     * another origin are ignored.
     */
    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)
        // Forward same-origin page "message" events to the "android" JavaScript interface
        webView.loadUrl("javascript:(function() {window.parent.addEventListener ('message', function(event) { if (event.origin === window.location.origin) { android.webToApplicationMessage(event.data) }})})()")
    }

    private fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onCreateJavascriptInterfaceData(): MeldalorJavascriptInterfaceData {
        val fji: MeldalorJavascriptInterface =
            DefaultMeldalorJavascriptInterface(
                requireContext(),
                viewModel as IWebViewModel,
                gson,
                router,
                intentHandler,
                logTag
            )
        // The name "android" must match the object the script in onPageFinished calls
        // webToApplicationMessage on.
        return MeldalorJavascriptInterfaceData("android", fji)
    }

    companion object {
        fun instantiate(payload: PromosWebPayload) = PromosWebFragment().addPayload(payload)
    }

    /**
     * Both casts in this class, to IPromosWebViewModel and to IWebViewModel, depend on this class
     * implementing those interfaces.
     */
    override val viewModelClass: KClass<out ViewModel> = PromosWebViewModel::class
}
