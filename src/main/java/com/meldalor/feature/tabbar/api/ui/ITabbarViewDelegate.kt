package com.meldalor.feature.tabbar.api.ui

import androidx.lifecycle.LifecycleOwner
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.navigation.api.IRouter

/**
 * Fills a screen's tab bar and handles its clicks; preselectedTab is the tab of the screen itself.
 */
interface ITabbarViewDelegate {

    fun setUp(
        widget: TabbarWidget,
        router: IRouter,
        drawerHostView: IDrawerHostView,
        preselectedTab: Tab,
        viewLifecycleOwner: LifecycleOwner,
        tabbarVMDelegate: ITabbarVMDelegate,
        onSamePageClickCallback: (() -> Unit)? = null,
    )

    enum class Tab {
        TOP,
        SPORT,
        MY_BETS,
        CASINO,
        QUICK_GAMES,
        SUPEREXPRESS,
        PROFILE,
    }
}
