/*
 * Builds the settings screen's Epoxy models from a list of view objects. invoke walks the items in
 * order and picks a generated widget model by each item's runtime type. Each model gets the item's
 * id and state, then is added to the controller that was passed in. Interactive rows get handlers
 * bound to the fragment given at construction, or to its footerViewDelegate for the footer, so
 * clicks, toggles and retries lead back into that fragment. Because the class is a plain function
 * of EpoxyController, it can be passed anywhere an (EpoxyController) -> Unit is expected.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.settings.impl.fon.ui.vo.LocaleStateVO
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingSettingsTitle
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingSettingsTitleWidget_
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleStateVO
import com.meldalor.feature.settings.impl.fon.ui.widget.MarketingToggleWidget_
import com.meldalor.feature.settings.impl.fon.ui.widget.SettingsHeaderVO
import com.meldalor.feature.settings.impl.fon.ui.widget.SettingsHeaderWidget_
import com.meldalor.feature.settings.impl.fon.ui.widget.SimpleSettingsItemVO
import com.meldalor.feature.settings.impl.fon.ui.widget.SimpleSettingsItemWidget_
import com.meldalor.feature.settings.impl.fon.ui.widget.locale.LocaleSettingsWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureHideBetsProfitItemVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureHideBetsProfitItemWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureThemeWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureVisualEventWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.DisciplineWidget_
import com.meldalor.visualsettings.impl.fon.ui.viewholder.SubHeaderVO
import com.meldalor.visualsettings.impl.fon.ui.viewholder.SubHeaderWidget_
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamVO
import com.meldalor.visualsettings.impl.fon.widget.FavouriteTeamWidget_

/**
 * Holds one snapshot of rows plus the fragment whose methods serve as handlers; the same instance
 * rebuilds exactly the same models each time it is invoked, so a new list needs a new instance.
 */
internal class SettingsFragmentUpdateState(
    private val items: List<IViewObject>,
    private val fragment: SettingsFragment,
) : Function1<EpoxyController, Unit> {
    /**
     * Adds one model per recognised item and nothing else. The when has no else branch and is used
     * as a statement, so an item of any other type is skipped without an error or a placeholder
     * row.
     */
    override fun invoke(controller: EpoxyController) {
        // Models are added in list order, so the screen order is exactly the order of items; an
        // empty list adds no models and leaves the controller with nothing to show.
        items.forEach { item ->
            when (item) {
                is DividerVO -> {
                    // Every branch sets the model id from item.id so Epoxy can match a row across
                    // rebuilds; the divider takes its item through acceptState and gets no
                    // handler, so it only draws.
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(controller)
                }
                is SettingsHeaderVO -> {
                    // The header is display only: it receives the item through viewObject and has
                    // no handler.
                    SettingsHeaderWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ConfigureFavoriteItemVO -> {
                    // Taps on this row go to fragment::onSelectFavouriteItemClickListener, a
                    // reference bound to the fragment passed to the constructor.
                    ConfigureFavoriteItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .listener(fragment::onSelectFavouriteItemClickListener)
                        .addTo(controller)
                }
                is DisciplineVO -> {
                    // Discipline rows report taps to fragment::onDisciplineClickListener through
                    // the same listener setter as the favourite row.
                    DisciplineWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .listener(fragment::onDisciplineClickListener)
                        .addTo(controller)
                }
                is SubHeaderVO -> {
                    // The sub header is display only and gets no handler.
                    SubHeaderWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is LocaleStateVO -> {
                    // The locale row reports through a callback rather than a listener; the
                    // handler comes from fragment::onLocaleClickListener.
                    LocaleSettingsWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .callback(fragment::onLocaleClickListener)
                        .addTo(controller)
                }
                is ConfigureVisualEventVO -> {
                    // Changes to the visual event mode go to
                    // fragment::onVisualEventModeClickListener.
                    ConfigureVisualEventWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .listener(fragment::onVisualEventModeClickListener)
                        .addTo(controller)
                }
                is ConfigureThemeVO -> {
                    // Like the locale row, the theme row reports through callback rather than
                    // listener, here to fragment::onThemeClickListener.
                    ConfigureThemeWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .callback(fragment::onThemeClickListener)
                        .addTo(controller)
                }
                is SimpleSettingsItemVO -> {
                    // Taps on a simple settings row are routed to fragment::openScreen through
                    // clickListener.
                    SimpleSettingsItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .clickListener(fragment::openScreen)
                        .addTo(controller)
                }
                is MarketingSettingsTitle -> {
                    // The marketing title is display only.
                    MarketingSettingsTitleWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is MarketingToggleStateVO -> {
                    // Toggle changes go to fragment::acceptMarketingToggleCheckedChange.
                    MarketingToggleWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onToggleStateChanged(fragment::acceptMarketingToggleCheckedChange)
                        .addTo(controller)
                }
                is ConfigureHideBetsProfitItemVO -> {
                    // The hide-bets-profit row reports changes to
                    // fragment::onHideBetProfitChangeClickListener.
                    ConfigureHideBetsProfitItemWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .listener(fragment::onHideBetProfitChangeClickListener)
                        .addTo(controller)
                }
                is FavouriteTeamVO -> {
                    // The favourite team row gets no handler here, so it only shows its view
                    // object.
                    FavouriteTeamWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is FooterVO -> {
                    // The footer takes four handlers from fragment.footerViewDelegate. The phone
                    // and email buttons share onPhoneOrEmailButtonClick, so that one method
                    // receives both kinds of tap.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                        .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                        .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                        .addTo(controller)
                }
                is SponsorLoadingVO -> {
                    // The sponsor loading row is display only.
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(controller)
                }
                is ProblemStateVO -> {
                    // The problem state takes its state through acceptState, and its retry action
                    // reloads the profile.
                    ProblemStateWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .onRetryCallback { _ -> fragment.reloadProfile() }
                        .addTo(controller)
                }
            }
        }
    }
}
