/*
 * Turns the drawer's current menu state into Epoxy models. DrawerMenuModelsBuilder is itself a
 * function of an EpoxyController, so it can be handed over as a build callback. On each call it
 * walks the state's item list once, in order. Each view-object type maps to its generated widget
 * model, which gets an id, the item state and the fragment's handlers, and is added to the
 * controller. The drawer's model order is therefore exactly the order of the items list. Items
 * whose type matches no branch produce no model.
 */
package com.meldalor.drawer.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.drawer.impl.ui.data.DrawerMenuState
import com.meldalor.drawer.impl.ui.holder.DrawerAboutItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAboutItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerAccountInfoItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAccountInfoItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerAccountSimpleItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerAccountSimpleItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerAppUpdateVO
import com.meldalor.drawer.impl.ui.holder.DrawerAppUpdateWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerBonusItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerBonusItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerEmailItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerEmailWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerIdentStatusVO
import com.meldalor.drawer.impl.ui.holder.DrawerIdentStatusWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerLoyaltyMenuItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerLoyaltyMenuItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerSectionTitleEpoxyModel_
import com.meldalor.drawer.impl.ui.holder.DrawerSectionTitleItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerSimpleItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerSimpleItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerThemeItemVO
import com.meldalor.drawer.impl.ui.holder.DrawerThemeItemWidget_
import com.meldalor.drawer.impl.ui.holder.DrawerUserLogoutEpoxyModel_
import com.meldalor.drawer.impl.ui.holder.DrawerUserLogoutVO

// Builds one epoxy model per drawer menu item, wiring its clicks to the fragment.
internal class DrawerMenuModelsBuilder(
    private val shouldScrollToTop: Boolean,
    private val drawerMenuState: DrawerMenuState,
    private val fragment: DrawerFragment
) : (EpoxyController) -> Unit {
    /**
     * Runs once per model build on the controller passed in as withModels. The builder keeps no
     * state between calls, so calling it again with the same state rebuilds the same models. Some
     * click targets are method references on the fragment, and others are wrapper objects built
     * around it. New listener instances are created on every call.
     */
    override fun invoke(withModels: EpoxyController) {
        // The scroll callback is registered before any model is added, so it is attached to this
        // same build rather than to a later one. When shouldScrollToTop is false, no callback is
        // registered and this build leaves scrolling alone.
        if (shouldScrollToTop) {
            withModels.doOnNextBuild(ScrollToTopOnDiff(fragment))
        }

        // Each model id must be unique within one build. Most items use their own id as is.
        // Loyalty items are prefixed "promo_" and theme items use "theme_" plus themeId, so a raw
        // id of 5 becomes "promo_5" and cannot match a plain item whose id is 5. Section titles
        // take their id from hashCode(), so two titles with equal hash codes would share an id.
        // Logout always uses the fixed id "logout", so at most one logout item fits in a build.
        // Some branches pass the item through acceptState and others through viewObject, depending
        // on the setter each widget exposes.
        drawerMenuState.items.forEach { iViewObject ->
            when (iViewObject) {
                is DrawerSimpleItemVO -> DrawerSimpleItemWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .onItemClickListener(DrawerItemClickReference(fragment))
                    .addTo(withModels)

                is DrawerBonusItemVO -> DrawerBonusItemWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .onItemClickListener(fragment::onDrawerItemClick)
                    .onEnterPromoCodeClickListener(fragment::onEnterPromoCodeClick)
                    .addTo(withModels)

                is DrawerLoyaltyMenuItemVO -> DrawerLoyaltyMenuItemWidget_()
                    .id("promo_${iViewObject.id}")
                    .acceptState(iViewObject)
                    .onItemClickListener(fragment::onDrawerLoyaltyMenuItemClick)
                    .addTo(withModels)

                is DrawerSectionTitleItemVO -> DrawerSectionTitleEpoxyModel_()
                    .id(iViewObject.hashCode())
                    .viewObject(iViewObject)
                    .addTo(withModels)

                is DrawerAppUpdateVO -> DrawerAppUpdateWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .onWifiToggleChangeListener(fragment::onWifiToggleChangeListener)
                    .onDownloadClickListener(fragment::onDownloadClickListener)
                    .onInstallClickListener(fragment::onInstallClickListener)
                    .addTo(withModels)

                is DrawerAboutItemVO -> DrawerAboutItemWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .onItemClickListener(fragment::onDrawerItemClick)
                    .addTo(withModels)

                is DrawerThemeItemVO ->
                    DrawerThemeItemWidget_()
                        .id("theme_${iViewObject.themeId}")
                        .acceptState(iViewObject)
                        .onItemClickListener(fragment::onDrawerThemeItemClicked)
                        .addTo(withModels)

                is DrawerUserLogoutVO -> DrawerUserLogoutEpoxyModel_()
                    .id("logout")
                    .viewObject(iViewObject)
                    .onLogoutClickListener(LogoutReference(fragment))
                    .addTo(withModels)

                is DrawerEmailItemVO -> DrawerEmailWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .onCloseClickListener(EmailNotificationCloseHandler(fragment))
                    .onItemClickListener(EmailItemClickHandler(fragment))
                    .onNotificationActionClickListener(EmailNotificationActionHandler(fragment))
                    .addTo(withModels)

                is DrawerAccountSimpleItemVO -> DrawerAccountSimpleItemWidget_()
                    .id(iViewObject.id)
                    .viewObject(iViewObject)
                    .onItemClickListener(fragment::onDrawerItemClick)
                    .addTo(withModels)

                is DrawerIdentStatusVO -> DrawerIdentStatusWidget_()
                    .id(iViewObject.id)
                    .viewObject(iViewObject)
                    .onItemClickListener(fragment::onIdentStatusClick)
                    .onButtonClickListener(fragment::onGoToIdentClick)
                    .addTo(withModels)

                is DrawerAccountInfoItemVO -> DrawerAccountInfoItemWidget_()
                    .id(iViewObject.id)
                    .viewObject(iViewObject)
                    .onItemClickListener(fragment::onAccountInfoItemClick)
                    .addTo(withModels)

                is DividerVO -> DividerWidget_()
                    .id(iViewObject.id)
                    .acceptState(iViewObject)
                    .addTo(withModels)
            }
        }
    }
}
