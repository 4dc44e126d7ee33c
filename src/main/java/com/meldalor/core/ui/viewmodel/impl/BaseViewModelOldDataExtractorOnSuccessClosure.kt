/*
 * Wraps a successful value as Resource.Success with source ACTIVE and passes it to the extractor's
 * consumer.
 */
package com.meldalor.core.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import io.reactivex.functions.Consumer

internal class BaseViewModelOldDataExtractorOnSuccessClosure(private val extractor: BaseViewModelOld.DataExtractor<*, *>) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(o: Any) {
        // The cast is unchecked, so a consumer of another Resource type fails only when it reads
        // the value.
        @Suppress("UNCHECKED_CAST")
        (extractor.consumer as Consumer<Resource<Any>>).accept(Resource.Success(o, Resource.Source.ACTIVE))
    }

}
