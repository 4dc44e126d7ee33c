/*
 * Adapts Resource values: error and failure states become ErrorData through ErrorData.fromResource
 * with an optional text resolver, and any value can be wrapped as a successful Resource.
 */
package com.meldalor.core.commons.ext

import android.content.Context
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.data.ErrorData

fun <T> Resource.Error<T>.getErrorData(resolver: ((Context) -> String)? = null) = ErrorData.fromResource(this, resolver)

/**
 *  extensions for [Resource.Failure] to map to [ErrorData]
 */
fun <T> Resource.Failure<T>.getErrorData(resolver: ((Throwable, Context) -> String?)? = null) = ErrorData.fromResource(this, resolver)

fun <T> T.wrapIntoResource(source: Resource.Source = Resource.Source.ACTIVE): Resource<T> = Resource.Success(this, source = source)
