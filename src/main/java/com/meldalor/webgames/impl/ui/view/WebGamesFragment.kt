package com.meldalor.webgames.impl.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solrerix.ui.core.common.ext.addPayload
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.impl.fon.ui.toolbar.ToolbarParams
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.feature.webgames.impl.R
import com.meldalor.webgames.api.ui.data.WebGamesPayload
import com.meldalor.webgames.impl.ui.viewmodel.WebGamesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KClass
import timber.log.Timber

/**
 * Casino, live casino, virtual games and the games picked by alias, in one WebView above the tab
 * bar. The view model picks the page, the title and the orientation.
 */
@AndroidEntryPoint
class WebGamesFragment : Hilt_WebGamesFragment() {

    @Inject
    lateinit var drawerHostView: IDrawerHostView

    @Inject
    lateinit var tabbarViewDelegate: ITabbarViewDelegate

    private lateinit var tabbarWidget: TabbarWidget

    private val payload: WebGamesPayload by lazy {
        arguments?.getParcelable<WebGamesPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${WebGamesPayload::class.java.canonicalName} missing")
    }

    private var previousOrientation: Int? = null

    override val logTag: String = "WEB_GAMES"

    override val viewModelClass: KClass<out ViewModel>
        get() = WebGamesViewModel::class

    // A game picked by alias keeps its own drawer entry; the casino types leave the drawer as it is.
    override val drawerMenuItemPolicy = MutableLiveData<DrawerMenuItemPolicy>()

    override fun toolbarParams(): ToolbarParams = ToolbarParams(viewModel.title)

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_web_games, container, false)
        view.findViewById<FrameLayout>(R.id.web_games_container)
            .addView(super.createUi(inflater, container, savedInstanceState))
        tabbarWidget = view.findViewById(R.id.tabbar)
        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        drawerMenuItemPolicy.value = when (val payload = payload) {
            is WebGamesPayload.ByAlias -> DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.WebGame(payload.alias))
            is WebGamesPayload.ByType -> DrawerMenuItemPolicy.Retain
        }
        drawerHostView.closeDrawer()

        tabbarViewDelegate.setUp(
            widget = tabbarWidget,
            router = router,
            drawerHostView = drawerHostView,
            preselectedTab = ITabbarViewDelegate.Tab.CASINO,
            viewLifecycleOwner = viewLifecycleOwner,
            tabbarVMDelegate = viewModel,
        )

        if (savedInstanceState != null && savedInstanceState.containsKey("previousOrientation")) {
            previousOrientation = savedInstanceState.getInt("previousOrientation")
        }
        viewModel.requestedOrientation.observe(viewLifecycleOwner) {
            if (previousOrientation == null) previousOrientation = requireActivity().requestedOrientation
            requireActivity().requestedOrientation = it
        }
        viewModel.isNoSleepModeEnabled.observe(viewLifecycleOwner) { isEnabled ->
            val window = requireActivity().window
            if (isEnabled) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        viewModel.routingEvent.observe(viewLifecycleOwner) { router.openScreen(it) }
    }

    override fun onDestroyView() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // On a configuration change the recreated screen sets the orientation again and gets the
        // previous one from the saved state.
        if (!requireActivity().isChangingConfigurations) {
            previousOrientation?.let { requireActivity().requestedOrientation = it }
            previousOrientation = null
        }
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        previousOrientation?.let { outState.putInt("previousOrientation", it) }
    }

    override fun onInitWebView(webView: WebView) {
        viewModel.url.observe(viewLifecycleOwner) { url ->
            Timber.d("$logTag Opening $payload page: $url")
            webView.loadUrl(url)
        }
    }

    companion object {
        fun instantiate(payload: WebGamesPayload): WebGamesFragment =
            WebGamesFragment().addPayload(payload)
    }
}
