/*
 * Fills an Epoxy controller with one model per entry in the drawer menu state, in list order, and
 * wires each model's callbacks to the drawer fragment or its view model. Each branch picks the
 * model class by the item's runtime type, sets an id, passes the item in as state, and adds the
 * model to the controller. When the scroll flag is set, a scroll-to-top action is registered
 * through doOnNextBuild before any models are added.
 */
package com.meldalor.drawer.ui.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.meldalor.appupdate.ui.holder.AppUpdateVO
import com.meldalor.appupdate.ui.holder.AppUpdateWidget_
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.drawer.ui.data.DrawerMenuState
import com.meldalor.drawer.ui.holder.DrawerEmailAdvertToggleEpoxyModel_
import com.meldalor.drawer.ui.holder.DrawerEmailAdvertVO
import com.meldalor.drawer.ui.holder.DrawerLastSignInInfoVO
import com.meldalor.drawer.ui.holder.DrawerLastSignInInfoWidget_
import com.meldalor.drawer.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.ui.holder.DrawerLoyaltyMenuItemWidget_
import com.meldalor.drawer.ui.holder.DrawerSimpleItemVO
import com.meldalor.drawer.ui.holder.DrawerSimpleItemWidget_
import com.meldalor.drawer.ui.holder.DrawerThemeItemVO
import com.meldalor.drawer.ui.holder.DrawerThemeItemWidget_
import com.meldalor.drawer.ui.holder.DrawerUserLogoutEpoxyModel_
import com.meldalor.drawer.ui.holder.DrawerUserLogoutVO

/**
 * Holds the fragment, the scroll flag and the menu state for a single invocation. The constructor
 * does no work itself.
 */
internal class DrawerFragmentUpdateDrawerMenuClosure(
    private val drawerFragment: DrawerFragment,
    private val shouldScrollToTop: Boolean,
    private val drawerMenuState: DrawerMenuState,
) : (EpoxyController) -> Unit {

    override fun invoke(controller: EpoxyController) {
        // Because of the safe cast, nothing scrolls if the layout manager is null or is not a
        // LinearLayoutManager.
        if (shouldScrollToTop) {
            // Jump back to the first item once the rebuilt models are applied.
            controller.doOnNextBuild {
                (drawerFragment.recyclerView.layoutManager as? LinearLayoutManager)
                    ?.scrollToPositionWithOffset(0, 0)
            }
        }
        // The when has no else branch, so items of any type not matched below are skipped
        // silently. Ids must stay unique among all the models added in one build.
        drawerMenuState.items.forEach { item ->
            when (item) {
                is DrawerSimpleItemVO -> {
                    DrawerSimpleItemWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onItemClickListener(drawerFragment::onDrawerItemClick)
                        .addTo(controller)
                }
                is DrawerLoyaltyMenuItemVO -> {
                    // The prefixes keep ids apart across item kinds: for example, promo 7 becomes
                    // "promo_7" and theme 7 becomes "theme_7".
                    DrawerLoyaltyMenuItemWidget_()
                        .id("promo_${item.promoId}")
                        .acceptState(item)
                        .onItemClickListener(drawerFragment::onDrawerLoyaltyMenuItemClick)
                        .addTo(controller)
                }
                is DrawerLastSignInInfoVO -> {
                    // This id and the fixed ids below assume at most one such item per build. A
                    // second item of the same kind would share the id.
                    DrawerLastSignInInfoWidget_()
                        .id("last_sign_in_info")
                        .acceptState(item)
                        .addTo(controller)
                }
                is AppUpdateVO -> {
                    AppUpdateWidget_()
                        .id("app_update")
                        .acceptState(item)
                        .onWifiToggleChangeListener(drawerFragment::onWifiToggleChangeListener)
                        .onDownloadClickListener(drawerFragment::onDownloadClickListener)
                        .onInstallClickListener(drawerFragment::onInstallClickListener)
                        .addTo(controller)
                }
                is DrawerThemeItemVO -> {
                    DrawerThemeItemWidget_()
                        .id("theme_${item.themeId}")
                        .acceptState(item)
                        .onItemClickListener(drawerFragment::onDrawerThemeItemClicked)
                        .addTo(controller)
                }
                is DrawerUserLogoutVO -> {
                    // The logout and email advert models take the item through viewObject rather
                    // than acceptState.
                    DrawerUserLogoutEpoxyModel_()
                        .id("logout")
                        .viewObject(item)
                        .onLogoutClickListener(drawerFragment::onLogoutClick)
                        .addTo(controller)
                }
                is DrawerEmailAdvertVO -> {
                    // This toggle's callback goes straight to the fragment's view model, not to a
                    // fragment method.
                    DrawerEmailAdvertToggleEpoxyModel_()
                        .id("email_advert")
                        .viewObject(item)
                        .onCheckedChangeListener(drawerFragment.viewModel::acceptEmailAdvert)
                        .addTo(controller)
                }
                is DividerVO -> {
                    // Dividers, like simple items, use the item's own id without a prefix.
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                }
            }
        }
    }
}
