/*
 * Turns the items of an EventHeaderState into Epoxy models for the event header list. An instance
 * is the build block for an EpoxyController: invoke maps each view object, by runtime type, to its
 * own model class, gives it an id, binds the item and attaches the clock and click callbacks the
 * model takes. After adding the models, it hands itself to doOnNextBuild, so
 * onModelBuildFinishedListener and recyclerView, which invoke never reads directly, stay reachable
 * for that step.
 */
package com.meldalor.event.ui.widget.eventheader.internal

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.core.ui.holder.EmptyVO
import com.meldalor.core.ui.holder.EmptyWidget_
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.data.controller.contract.IClock
import com.meldalor.event.ui.holder.eventheader.EventFullTeamEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventFullTeamFinishedEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventFullTeamFinishedVO
import com.meldalor.event.ui.holder.eventheader.EventFullTeamVO
import com.meldalor.event.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventLoadingVO
import com.meldalor.event.ui.holder.eventheader.EventMatchCenterEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventMatchCenterVO
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamFinishedEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamFinishedVO
import com.meldalor.event.ui.holder.eventheader.EventSingleTeamVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.ui.holder.eventheader.HlsTranslationWithMetaInfoEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.HlsTranslationWithMetaInfoVO
import com.meldalor.event.ui.holder.eventheader.TranslationAuthorizationRequirementEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationErrorVO
import com.meldalor.event.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.TranslationFailureVO
import com.meldalor.event.ui.holder.eventheader.WebTranslationEpoxyModel_
import com.meldalor.event.ui.holder.eventheader.WebTranslationVO
import com.meldalor.event.ui.vo.EventHeaderState
import com.meldalor.event.ui.widget.eventheader.EventHeaderWidget

/**
 * The listeners are stored, not invoked here; each is passed on to the models that expose a
 * matching setter, so one listener can serve several models, for example onOpenFullscreenListener
 * for both HLS and web translations.
 */
internal class EventHeaderWidgetUtilRefreshTranslationsClosure(
    val state: EventHeaderState,
    val clock: IClock,
    val onWidgetBindListener: ((EventHeaderWidget) -> Unit),
    val onOpenFullscreenListener: (() -> Unit),
    val onOpenPipClickListener: (() -> Unit),
    val onTranslationReloadClickListener: (() -> Unit),
    val onSignInClickListener: (() -> Unit),
    val onModelBuildFinishedListener: (() -> Unit),
    val recyclerView: EpoxyRecyclerView
)  : Function1<EpoxyController, Unit> {
    /**
     * Adds models in the order of state.items. An item whose type matches no branch adds nothing,
     * because the when is a statement with no else branch.
     */
    override fun invoke(controller: EpoxyController) {
        // Ids fall into three kinds. Fixed strings such as "EventFullTeamVO" assume one item of
        // that type per build. translationItem.hashCode() keeps an id steady while the other
        // fields of the view object change. item.hashCode() yields a new id whenever the item's
        // own hashCode changes. EmptyVO gets a fixed id and binds no data.
        state.items.forEach { item ->
            when (item) {
                is EventFullTeamVO -> EventFullTeamEpoxyModel_()
                    .id("EventFullTeamVO")
                    .viewObject(item)
                    .clock(clock)
                    .onWidgetBind(onWidgetBindListener)
                    .addTo(controller)
                is EventSingleTeamVO -> EventSingleTeamEpoxyModel_()
                    .id("EventSingleTeamVO")
                    .viewObject(item)
                    .clock(clock)
                    .onWidgetBind(onWidgetBindListener)
                    .addTo(controller)
                is EventFullTeamFinishedVO -> EventFullTeamFinishedEpoxyModel_()
                    .id("EventFullTeamFinishedVO")
                    .viewObject(item)
                    .addTo(controller)
                is EventSingleTeamFinishedVO -> EventSingleTeamFinishedEpoxyModel_()
                    .id("EventSingleTeamFinishedVO")
                    .viewObject(item)
                    .addTo(controller)
                is EventMatchCenterVO -> EventMatchCenterEpoxyModel_()
                    .id(item.translationItem.hashCode())
                    .viewObject(item)
                    .addTo(controller)
                is HlsTranslationWithMetaInfoVO -> HlsTranslationWithMetaInfoEpoxyModel_()
                    .id(item.translationItem.hashCode())
                    .viewObject(item)
                    .clock(clock)
                    .onOpenFullscreenListener(onOpenFullscreenListener)
                    .onOpenPipClickListener(onOpenPipClickListener)
                    .addTo(controller)
                is WebTranslationVO -> WebTranslationEpoxyModel_()
                    .id(item.translationItem.hashCode())
                    .viewObject(item)
                    .onOpenFullscreenListener(onOpenFullscreenListener)
                    .onOpenPipClickListener(onOpenPipClickListener)
                    .addTo(controller)
                is EventLoadingVO -> EventLoadingEpoxyModel_()
                    .id("EventLoadingVO${item.hashCode()}")
                    .viewObject(item)
                    .addTo(controller)
                is HlsTranslationFinishedVO -> HlsTranslationFinishedEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .addTo(controller)
                is TranslationErrorVO -> TranslationErrorEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .addTo(controller)
                is TranslationFailureVO -> TranslationFailureEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .onActionClickListener(onTranslationReloadClickListener)
                    .addTo(controller)
                is TranslationAuthorizationRequirementVO -> TranslationAuthorizationRequirementEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .onSignInClickListener(onSignInClickListener)
                    .addTo(controller)
                is EmptyVO -> EmptyWidget_()
                    .id("EmptyVO")
                    .addTo(controller)
            }
        }
        // Passes this instance, not a lambda, so the callback can use every constructor value,
        // including the two fields that invoke itself leaves unused.
        controller.doOnNextBuild(EventHeaderWidgetUtilRefreshTranslationsClosure1x2(this))
    }
}
