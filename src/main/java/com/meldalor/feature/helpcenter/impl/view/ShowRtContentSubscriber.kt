/*
 * Subscribes to the article helper's view-state stream and repopulates the given recycler view
 * with each Article state's content, passing null as the last populateContent argument.
 */
package com.meldalor.feature.helpcenter.impl.view

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.feature.helpcenter.commons.ui.IArticleHelper
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState

import io.reactivex.disposables.Disposable

import kotlin.jvm.internal.Ref

private class ShowRtContentSubscriber(
    private val disposable: Ref.ObjectRef<Disposable?>,
    private val articleHelper: IArticleHelper,
    private val fragment: HelpCenterFragment
) : (EpoxyRecyclerView) -> Unit {
    override fun invoke(epoxyRecyclerView: EpoxyRecyclerView) {
        // The Disposable goes into the holder so that a ShowRtContentDisposer built on the same
        // holder can cancel the subscription later.
        disposable.element = articleHelper.rxViewState.subscribe { viewState: HelpCenterViewState.Article ->
            fragment.populateContent(epoxyRecyclerView, viewState.content, null)
        }
    }
}
