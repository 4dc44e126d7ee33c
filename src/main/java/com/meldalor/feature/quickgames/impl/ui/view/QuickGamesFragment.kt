/*
 * Shows the quick games web page in a WebView and wires it into the tab bar and the drawer. During
 * setup, it marks the drawer item, closes the drawer and binds the tab bar. When the web view is
 * ready, it passes the payload to the view model and then loads each URL the view model emits.
 * Links to the app's main site host are caught and redirected to the top screen, and the toolbar
 * is created but always hidden.
 */
package com.meldalor.feature.quickgames.impl.ui.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel

import com.solrerix.ui.core.common.ext.addPayload
import com.solrerix.ui.core.common.ext.clipboardManager
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.quickgames.impl.R
import com.meldalor.feature.quickgames.impl.ui.viewmodel.IQuickGamesViewModel
import com.meldalor.feature.quickgames.impl.ui.viewmodel.QuickGamesViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.navigation.api.IRouter
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

import kotlin.reflect.KClass

@AndroidEntryPoint
class QuickGamesFragment : Hilt_QuickGamesFragment() {

    @Inject
    internal lateinit var appFeatures: IAppFeatures

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    private lateinit var tabbarWidget: TabbarWidget

    /**
     * Read once, on first access from onInitWebView; if the "payload" argument is missing, the
     * read throws instead of returning null.
     */
    private val payload: QuickGamesPayload by lazy {
        arguments?.getParcelable<QuickGamesPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${QuickGamesPayload::class.java.canonicalName} missing")
    }

    override val logTag: String = "WEB_QUICK_GAMES"

    override val viewModelClass: KClass<out ViewModel>
        get() = QuickGamesViewModel::class

    override fun toolbarParams(): ToolbarParams? {
        return ToolbarParams(emptyStringVO())
    }

    /**
     * Both bars use the same opaque page colour, and the resolver returns false for every theme,
     * so light mode is never reported.
     */
    override fun getDefaultScreenAppearance(): ScreenAppearance {
        return super.getDefaultScreenAppearance().copy(
            ScreenAppearance.StatusBarAppearance.Opaque(IColorVO.Attribute(R.attr.color_nav_cas_bg_page_100)),
            ScreenAppearance.NavBarAppearance.Opaque(IColorVO.Attribute(R.attr.color_nav_cas_bg_page_100)),
            object : ScreenAppearance.ILightModeResolver {
                override fun isInLightMode(theme: IAppTheme): Boolean = false
            }
        )
    }

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_quick_games, container, false)
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        // Only the FON_KZ variant highlights the PROFILE tab; every other variant highlights
        // QUICK_GAMES.
        val tab =
            if (appMetaInfo.appVariant in listOf(AppVariant.FON_KZ))
                ITabbarViewDelegate.Tab.PROFILE
            else ITabbarViewDelegate.Tab.QUICK_GAMES

        // The drawer selection is updated and the drawer closed before the tab bar is bound.
        drawerMenuItemPolicy.value = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.QuickGames)
        drawerHostView.closeDrawer()
        tabbarWidget = view.findViewById(R.id.tabbar)

        // The cast requires the view model created for this fragment to implement
        // ITabbarVMDelegate.
        tabbarViewDelegate.setUp(
            tabbarWidget,
            router,
            drawerHostView,
            tab,
            viewLifecycleOwner,
            viewModel as ITabbarVMDelegate
        )
    }

    /**
     * init receives the payload before the observer is attached, and the observer is tied to
     * viewLifecycleOwner, so it stops delivering URLs once the view is destroyed.
     */
    override fun onInitWebView(webView: WebView) {
        (viewModel as IQuickGamesViewModel).init(payload)
        (viewModel as IQuickGamesViewModel).openUrlEvent.observe(viewLifecycleOwner) {
            Timber.d("Opening quick games page: $it")
            webView.loadUrl(it)

            // In debug builds, each opened URL is also copied to the clipboard.
            if (appMetaInfo.isDebug) {
                val clipboard = requireContext().clipboardManager
                val clip = ClipData.newPlainText("quick games", it)
                clipboard.setPrimaryClip(clip)
            }
        }
    }

    // A link to the main site leaves the quick games page and opens the top screen instead
    override fun shouldOverrideUrlLoading(uri: Uri?): Boolean {
        val domain = uri?.host.takeIf { it != null }?.removePrefix("www.")?.removePrefix("www-ip.")
        val mainDomain = Uri.parse(appFeatures.siteBaseUrl).host?.removePrefix("www.")?.removePrefix("www-ip.")

        val result = if (domain == mainDomain) {
            webView.clearHistory()
            webView.loadUrl("")
            // Routing to the top screen is posted to the main looper with a 300 ms delay;
            // returning true keeps the web view from loading the link itself.
            Handler(Looper.getMainLooper()).postDelayed({ router.openScreen(TopPayload()) }, 300)
            true
        } else {
            // Links to any other host keep the base class's handling.
            super.shouldOverrideUrlLoading(uri)
        }
        return result
    }

    private var toolbar: Toolbar? = null

    /**
     * The base toolbar is kept in the field and forced to GONE, so the empty title from
     * toolbarParams is never shown.
     */
    override fun createToolbar(toolbarParams: ToolbarParams): Toolbar? {
        toolbar = super.createToolbar(toolbarParams)?.also { toolbar ->
            if (!toolbar.isGone) {
                toolbar.visibility = View.GONE
            }
        }
        return toolbar
    }

    companion object {
        /**
         * Builds the fragment with the payload attached as its argument; the cast turns
         * addPayload's result back into this fragment type.
         */
        fun instantiate(payload: QuickGamesPayload): QuickGamesFragment =
            QuickGamesFragment().addPayload(payload) as QuickGamesFragment
    }
}
