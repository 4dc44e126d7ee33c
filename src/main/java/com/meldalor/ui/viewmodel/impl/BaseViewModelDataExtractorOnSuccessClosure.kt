/*
 * Wraps each emitted value in Resource.Success with source ACTIVE and passes it to the given
 * extractor's consumer.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource

import io.reactivex.functions.Consumer

internal class BaseViewModelDataExtractorOnSuccessClosure<R>(
    private val extractor: BaseViewModel.DataExtractor<*, R>
) : Consumer<R> {

    override fun accept(t: R) {
        extractor.consumer.accept(Resource.Success(t, Resource.Source.ACTIVE))
    }
}
