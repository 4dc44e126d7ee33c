/*
 * Turns one view object into the matching Epoxy model and adds it to the controller it is invoked
 * with, so each call contributes at most one model. The branch is chosen by the object's runtime
 * type. An unmatched type adds nothing, leaving the controller without a model from this builder.
 * Only the failure model gets a click action, which reloads the translation through the widget.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationVO
import com.meldalor.event.commons.ui.vo.eventheader.TimeoutVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.commons.ui.vo.eventheader.WebTranslationVO
import com.meldalor.event.impl.ui.holder.eventheader.EventLoadingEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.HlsTranslationFinishedEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TimeoutEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationErrorEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.TranslationFailureEpoxyModel_
import com.meldalor.event.impl.ui.holder.eventheader.WebTranslationEpoxyModel_

internal class TranslationModelsBuilder(
    private val item: IViewObject,
    private val widget:EventHeaderLandscapeWidget
) : (EpoxyController) -> Unit {
    /**
     * HLS and web models take their id from translationItem's hash, so the id stays the same while
     * the translation item is equal, even if other fields of the view object differ. The loading
     * model prefixes its hash with a fixed string. The remaining models use the whole view
     * object's hash. Equal objects therefore produce equal ids.
     */
    override fun invoke(controller: EpoxyController) {
        when (item) {
            is HlsTranslationVO ->
                HlsTranslationEpoxyModel_()
                    .id(item.translationItem.hashCode())
                    .viewObject(item)
                    .resizeMode(2)
                    .addTo(controller)
            is WebTranslationVO ->
                WebTranslationEpoxyModel_()
                    .id(item.translationItem.hashCode())
                    .viewObject(item)
                    .addTo(controller)
            is EventLoadingVO ->
                EventLoadingEpoxyModel_()
                    .id("EventLoadingVO${item.hashCode()}")
                    .viewObject(item)
                    .addTo(controller)
            is HlsTranslationFinishedVO ->
                HlsTranslationFinishedEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .addTo(controller)
            is TranslationFailureVO ->
                TranslationFailureEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .onActionClickListener(ReloadTranslationClickListener(widget))
                    .addTo(controller)
            is TranslationErrorVO ->
                TranslationErrorEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .addTo(controller)
            is TimeoutVO ->
                TimeoutEpoxyModel_()
                    .id(item.hashCode())
                    .viewObject(item)
                    .addTo(controller)
            else -> {
                /*nothing*/
            }
        }
    }
}
