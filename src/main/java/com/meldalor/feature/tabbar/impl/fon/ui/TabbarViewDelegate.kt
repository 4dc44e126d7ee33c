/*
 * Builds the bottom tab bar and routes tab clicks to screens or the side drawer. Each time the
 * view model's marker data emits, it rebuilds the full tab list, then installs a fresh click
 * listener. Which tabs appear depends on feature flags, the app variant and two view-model values
 * that are read at that moment but not observed. Those two values affect the bar only when marker
 * data next emits. Present tabs are sorted into a variant-specific order, and the tab passed in as
 * preselected is marked as selected.
 */
package com.meldalor.feature.tabbar.impl.fon.ui

import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.ui.widget.tabbar.TabbarItemVO
import com.meldalor.core.commons.ui.widget.tabbar.TabbarVO
import com.meldalor.core.commons.ui.widget.tabbar.TabbarWidget
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.drawer.api.IDrawerHostView
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.feature.tabbar.api.ui.ITabbarViewDelegate
import com.meldalor.feature.tabbar.impl.fon.R
import com.meldalor.line.api.ui.data.LinePayload
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType
import com.meldalor.quickgames.api.ui.data.QuickGamesNativeLobbyPayload
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload
import com.meldalor.top.api.ui.data.TopPayload
import com.meldalor.webgames.api.ui.data.WebGamesPayload
import com.meldalor.webgames.api.ui.data.WebGamesType
import javax.inject.Inject

/**
 * Stateless apart from its injected feature flags and app meta info, so one instance can set up
 * any number of tab bars.
 */
class TabbarViewDelegate @Inject constructor(
    private val appFeatures: IAppFeatures,
    private val appMetaInfo: IAppMetaInfo,
) : ITabbarViewDelegate {
    /**
     * Must be called once the view exists, because the observation is bound to viewLifecycleOwner
     * and stops when that lifecycle ends. preselectedTab sets both the highlighted tab and which
     * click counts as a click on the current page.
     */
    override fun setUp(
        widget: TabbarWidget,
        router: IRouter,
        drawerHostView: IDrawerHostView,
        preselectedTab: ITabbarViewDelegate.Tab,
        viewLifecycleOwner: LifecycleOwner,
        tabbarVMDelegate: ITabbarVMDelegate,
        onSamePageClickCallback: (() -> Unit)?,
    ) {
        // Both orders hold all seven tab ids and differ only in where MY_BETS sits. For the
        // PARIBET_RU variant it is sixth (index 5), just before PROFILE. Otherwise it is third
        // (index 2), after SPORT.
        val tabsPlacement = if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
            listOf(
                ITabbarViewDelegate.Tab.TOP.name,
                ITabbarViewDelegate.Tab.SPORT.name,
                ITabbarViewDelegate.Tab.CASINO.name,
                ITabbarViewDelegate.Tab.QUICK_GAMES.name,
                ITabbarViewDelegate.Tab.SUPEREXPRESS.name,
                ITabbarViewDelegate.Tab.MY_BETS.name,
                ITabbarViewDelegate.Tab.PROFILE.name
            )
        } else {
            listOf(
                ITabbarViewDelegate.Tab.TOP.name,
                ITabbarViewDelegate.Tab.SPORT.name,
                ITabbarViewDelegate.Tab.MY_BETS.name,
                ITabbarViewDelegate.Tab.CASINO.name,
                ITabbarViewDelegate.Tab.QUICK_GAMES.name,
                ITabbarViewDelegate.Tab.SUPEREXPRESS.name,
                ITabbarViewDelegate.Tab.PROFILE.name
            )
        }
        // The emitted pair gives events to the PROFILE marker and actions to the MY_BETS marker.
        // Missing tabs are nulls, dropped by filterNotNull, and the rest are sorted by their index
        // in tabsPlacement. For example, outside that variant with CASINO and SUPEREXPRESS hidden,
        // the indexes are TOP 0, SPORT 1, MY_BETS 2, QUICK_GAMES 4 and PROFILE 6, so the shown
        // order is unchanged.
        tabbarVMDelegate.markerData.observe(viewLifecycleOwner) { (events, actions) ->
            widget.acceptState(TabbarVO(
                listOf(
                    TabbarItemVO(
                        id = ITabbarViewDelegate.Tab.TOP.name,
                        icon = IImageVO.Resource(
                            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                // Several tabs pick a separate icon for the PARIBET_RU variant and
                                // a default icon for every other variant.
                                R.drawable.ic_tabbar_top_pari
                            } else {
                                R.drawable.ic_tabbar_top
                            }
                        ),
                        text = IStringVO.Resource(R.string.tabbar_item_top_title),
                    ),
                    TabbarItemVO(
                        id = ITabbarViewDelegate.Tab.SPORT.name,
                        icon = IImageVO.Resource(
                            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                R.drawable.ic_tabbar_sport_pari
                            } else {
                                R.drawable.ic_tabbar_sport
                            }
                        ),
                        text = IStringVO.Resource(R.string.tabbar_item_sport_title),
                    ),
                    TabbarItemVO(
                        id = ITabbarViewDelegate.Tab.MY_BETS.name,
                        icon = IImageVO.Resource(
                            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                R.drawable.ic_tabbar_my_bets_pari
                            } else {
                                R.drawable.ic_tabbar_my_bets
                            }
                        ),
                        text = if (appFeatures.useBettingTermsV2) {
                            // The MY_BETS title follows useBettingTermsV2. The QUICK_GAMES title
                            // below follows the same flag.
                            IStringVO.Resource(R.string.tabbar_item_my_bets_title_2)
                        } else {
                            IStringVO.Resource(R.string.tabbar_item_my_bets_title)
                        },
                        markerIsNeeded = actions,
                    ),
                    when {
                        // CASINO is hidden when the casino URL is unset, null or empty. It is also
                        // hidden unless isTabbarEnabledInWebGames holds exactly true, so a null
                        // value hides it too.
                        tabbarVMDelegate.casinoUrl.value?.toNullable()
                            .isNullOrEmpty() || tabbarVMDelegate.isTabbarEnabledInWebGames.value != true -> {
                            null
                        }
                        else -> TabbarItemVO(
                            id = ITabbarViewDelegate.Tab.CASINO.name,
                            icon = IImageVO.Resource(R.drawable.ic_tabbar_webgames),
                            text = IStringVO.Resource(R.string.tabbar_item_webgames_title),
                        )
                    },
                    if (appFeatures.quickGames.isEnabled && !listOf(AppVariant.FON_KZ).contains(appMetaInfo.appVariant)) {
                        // QUICK_GAMES needs the feature enabled and the current variant to be
                        // absent from the one-element exclusion list. The FON_KZ variant therefore
                        // never shows it, even with the feature on.
                        TabbarItemVO(
                            id = ITabbarViewDelegate.Tab.QUICK_GAMES.name,
                            icon = IImageVO.Resource(
                                if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                    R.drawable.ic_tabbar_quick_games_pari
                                } else {
                                    R.drawable.ic_tabbar_quick_games
                                }
                            ),
                            text = if (appFeatures.useBettingTermsV2) {
                                IStringVO.Resource(R.string.tabbar_item_quick_games_title_2)
                            } else {
                                IStringVO.Resource(R.string.tabbar_item_quick_games_title)
                            },
                        )
                    } else {
                        null
                    },
                    if (appFeatures.superexpress?.isEnabled == true) {
                        TabbarItemVO(
                            id = ITabbarViewDelegate.Tab.SUPEREXPRESS.name,
                            icon = IImageVO.Resource(R.drawable.ic_tabbar_superexpress),
                            text = IStringVO.Resource(R.string.tabbar_item_superexpress_title),
                        )
                    } else {
                        null
                    },
                    TabbarItemVO(
                        id = ITabbarViewDelegate.Tab.PROFILE.name,
                        icon = IImageVO.Resource(
                            if (appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
                                R.drawable.ic_tabbar_profile_pari
                            } else {
                                R.drawable.ic_tabbar_profile
                            }
                        ),
                        text = IStringVO.Resource(R.string.tabbar_item_profile_title),
                        markerIsNeeded = events,
                    ),
                ).filterNotNull().sortedWith(Comparator<TabbarItemVO> { o1, o2 ->
                    tabsPlacement.indexOf(o1.id) compareTo tabsPlacement.indexOf(o2.id)
                }),
                preselectedTab.name
            ))
            // The listener is replaced on every emission, so only the latest one is active. It
            // captures preselectedTab from setUp, so "same page" always means the tab fixed at
            // setup, not whichever tab was last tapped.
            widget.onTabClickListener = TabbarWidget.OnTabClickListener { tab ->
                when (tab.id) {
                    ITabbarViewDelegate.Tab.TOP.name -> {
                        // Tapping the preselected tab calls the callback instead of opening the
                        // screen again. If the callback is null, that tap does nothing. Only TOP,
                        // SPORT and MY_BETS have this check.
                        if (preselectedTab.name == tab.id)
                            onSamePageClickCallback?.invoke()
                        else
                            router.openScreen(TopPayload())
                    }
                    // SPORT always opens the line screen on its LIVE type.
                    ITabbarViewDelegate.Tab.SPORT.name -> {
                        if (preselectedTab.name == tab.id)
                            onSamePageClickCallback?.invoke()
                        else
                            router.openScreen(LinePayload(LineType.LIVE))
                    }
                    ITabbarViewDelegate.Tab.MY_BETS.name -> {
                        if (preselectedTab.name == tab.id)
                            onSamePageClickCallback?.invoke()
                        else
                            router.openScreen(MyBetsPayload())
                    }
                    // CASINO has no same-page check, so it opens the casino web games screen on
                    // every tap. It passes primaryForwardMain as the screen config.
                    ITabbarViewDelegate.Tab.CASINO.name -> {
                        router.openScreen(WebGamesPayload.ByType(WebGamesType.CASINO, null)) { ScreenConfig.primaryForwardMain }
                    }
                    ITabbarViewDelegate.Tab.QUICK_GAMES.name -> {
                        router.openScreen(
                            if (appFeatures.quickGames.isNativeLobbyEnabled) {
                                QuickGamesNativeLobbyPayload(QuickGamesType.LOBBY)
                            } else {
                                QuickGamesPayload(QuickGamesType.LOBBY)
                            }
                        ) { ScreenConfig.primaryForwardMain }
                    }
                    ITabbarViewDelegate.Tab.SUPEREXPRESS.name -> {
                        // SUPEREXPRESS opens on every tap without a same-page check or a custom
                        // screen config.
                        router.openScreen(SuperexpressPayload())
                    }
                    ITabbarViewDelegate.Tab.PROFILE.name -> {
                        // PROFILE opens the drawer instead of navigating. Ids matching no branch
                        // fall through the when and are ignored.
                        drawerHostView.openDrawer()
                    }
                }
            }
        }
    }
}
