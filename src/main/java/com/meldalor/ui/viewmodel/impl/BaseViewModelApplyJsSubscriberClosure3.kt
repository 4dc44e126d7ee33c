/*
 * Subscription hook that calls onLoading on each given DataExtractor, in array order, as soon as
 * the stream is subscribed.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BaseViewModelApplyJsSubscriberClosure3<T>(
    private val extractors: Array<out BaseViewModel.DataExtractor<*, *>>
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        extractors.forEach { it.onLoading() }
    }
}
