/*
 * Combines a loading flag and a search request into a header state that offers clearing whenever
 * the query text is non-empty.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import com.meldalor.search.impl.fon.ui.viewmodel.internal.SearchRequest
import com.meldalor.search.impl.fon.ui.vo.SearchHeaderState

import io.reactivex.functions.BiFunction

class HeaderStateCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        // The casts fix the input order: the first source must emit Boolean and the second
        // SearchRequest, or ClassCastException is thrown.
        t2 as SearchRequest

        return SearchHeaderState(
            cleanable = t2.query.isNotEmpty(),
            isLoading = t1 as Boolean
        )
            .let { it as R }
    }
}
