/*
 * Maps any Throwable to a QueryUncompleted result holding one retryable problem state with the
 * binoculars image.
 */
package com.meldalor.search.ui.viewmodel.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.ErrorData

import io.reactivex.functions.Function

internal object SearchViewModelUtilCreateSearchStreamClosure3 : Function<Throwable, SearchResult> {
    override fun apply(throwable: Throwable): SearchResult.QueryUncompleted {
        return SearchResult.QueryUncompleted(
                items = listOf(
                        ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                description = StringVO.Callback { context: Context ->
                                    ErrorData.fromException(throwable).getUiDescription(context)
                                },
                                retryButtonEnabled = true
                        )
                )
        )
    }
}
