/*
 * Error consumer: each Throwable the stream delivers is handed to the given DataExtractor's
 * onFailure, which decides how to report it.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.core.response.BaseJsAgentResponse
import io.reactivex.functions.Consumer

internal class BaseViewModelDataExtractorOnSuccessClosure2<T : BaseJsAgentResponse, R>(
    private val extractor: BaseViewModel.DataExtractor<T, R>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        extractor.onFailure(t)
    }
}
