/*
 * Builds the Epoxy models for the bonuses list from a RewardListState, adding one model per item
 * in the state's order. Each item's concrete view-object type picks the widget. Clicks are wired
 * either straight to the fragment's view model or through the small handler classes in this
 * package, which reach the view model or the footer view delegate. The state is fixed when the
 * builder is constructed, so each builder only renders that one snapshot into the controller
 * passed to it.
 */
package com.solrerix.ui.bonuses.impl.main

import com.airbnb.epoxy.EpoxyController
import com.solrerix.ui.bonuses.impl.main.data.RewardListState
import com.solrerix.ui.bonuses.widget.main.BonusBannersVO
import com.solrerix.ui.bonuses.widget.main.BonusBannersWidget_
import com.solrerix.ui.bonuses.widget.main.RewardVO
import com.solrerix.ui.bonuses.widget.main.RewardWidget_
import com.solrerix.ui.bonuses.widget.main.RewardsTitleVO
import com.solrerix.ui.bonuses.widget.main.RewardsTitleWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.core.uikit.widgets.loader.SponsorLoaderVO
import com.meldalor.core.uikit.widgets.loader.SponsorLoaderWidget_
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO
import com.meldalor.core.uikit.widgets.problemstate.ProblemStateWidget_

/**
 * An item whose type matches no branch is dropped without a model, because the when has no else.
 * Each model takes vo.id as its Epoxy id, and Epoxy diffs against the previous build by id, so ids
 * should not repeat within one list. Handler objects are created anew on every build, and the
 * banner and reward callbacks bind to whatever viewModel the fragment returns at that moment.
 * Dividers take their object through acceptState, not viewObject. For example, the items [loader,
 * title, reward, reward] yield four models in that same order.
 */
internal class RewardsListBuilder(
    private val rewardsState: RewardListState,
    private val fragment: BonusesFragment
) : (EpoxyController) -> Unit by { modelCollector ->
    rewardsState.items.forEach { vo ->
        when (vo) {
            is SponsorLoaderVO -> SponsorLoaderWidget_()
                .id(vo.id)
                .viewObject(vo)
                .addTo(modelCollector)
            is BonusBannersVO -> BonusBannersWidget_()
                .id(vo.id)
                .viewObject(vo)
                .onBonusBannerClickListener(fragment.viewModel::onBannerClicked)
                .addTo(modelCollector)
            is RewardsTitleVO -> RewardsTitleWidget_()
                .id(vo.id)
                .viewObject(vo)
                .onFilterClickListener(StatusFilterHandler(fragment))
                .addTo(modelCollector)
            is RewardVO -> RewardWidget_()
                .id(vo.id)
                .viewObject(vo)
                .onRewardClickListener(fragment.viewModel::onRewardClicked)
                .addTo(modelCollector)
            is DividerVO -> DividerWidget_()
                .id(vo.id)
                .acceptState(vo)
                .addTo(modelCollector)
            is ProblemStateVO -> ProblemStateWidget_()
                .id(vo.id)
                .viewObject(vo)
                .onButtonClickListener(ProblemStateActionHandler(fragment))
                .addTo(modelCollector)
            is FooterVO -> FooterWidget_()
                .id(vo.id)
                .viewObject(vo)
                .onFooterRollClickListener(FooterRollHandler(fragment))
                .onPhoneButtonClickListener(PhoneButtonHandler(fragment))
                .onEmailButtonClickListener(EmailButtonHandler(fragment))
                .onLinkClickListener(LinkClickHandler(fragment))
                .addTo(modelCollector)
        }
    }
}
