package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource

/**
 * The same state with its data (where it carries any) passed through [transform].
 */
internal fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> = when (this) {
    is Resource.Success -> Resource.Success(transform(data), source)
    is Resource.Loading -> Resource.Loading(data?.let(transform), isForced)
    is Resource.Error -> Resource.Error(errorCode, errorValue, errorMessage, data?.let(transform))
    is Resource.Failure -> Resource.Failure(throwable, resolver, data?.let(transform))
}
