/*
 * Subscribes a recycler view to the article helper's view state and renders each emitted article's
 * content through the fragment. It stores the subscription in a shared reference so separate code
 * can dispose of it later.
 */
package com.meldalor.helpcenter.ui.view

import com.airbnb.epoxy.EpoxyRecyclerView
import com.meldalor.helpcenter.ui.viewmodel.helper.IArticleHelper
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicReference

internal class HelpCenterFragmentShowRTContentClosure(
    private val fragment: HelpCenterFragment,
    private val disposable: AtomicReference<Disposable?>,
    private val articleHelper: IArticleHelper,
) : (EpoxyRecyclerView) -> Unit {
    override fun invoke(recyclerView: EpoxyRecyclerView) {
        disposable.set(articleHelper.rxViewState.subscribe { article ->
            fragment.populateContent(recyclerView, article.content, null)
        })
    }
}
