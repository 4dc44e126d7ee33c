/*
 * Accepts a Disposable without using it and calls onLoading on each extractor in array order; an
 * empty array does nothing.
 */
package com.meldalor.core.ui.viewmodel.impl

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class BaseViewModelOldApplyJsSubscriberClosure3<T>(private val extractors: Array<BaseViewModelOld.DataExtractor<*, *>>) : Consumer<Disposable> {

    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {
        for (extractor in extractors) {
            extractor.onLoading()
        }
    }

}
