/*
 * Forwards an error to the extractor's onFailure, so each extractor handles its own failure.
 */
package com.meldalor.core.ui.viewmodel.impl

import io.reactivex.functions.Consumer

internal class BaseViewModelOldDataExtractorOnSuccessClosure2<T>(private val extractor: BaseViewModelOld.DataExtractor<*, *>) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        extractor.onFailure(e)
    }

}
