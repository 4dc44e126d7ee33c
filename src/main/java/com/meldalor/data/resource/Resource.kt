/*
 * Models a data load as one of four states: success with data and a source tag, loading, an error
 * carrying an error code, or a thrown failure. Every state except success may still carry earlier
 * data. Helper methods read that data the same way in any state and map it to another type while
 * keeping the state and its error details. They can also fill missing data from another successful
 * resource or merge two resources into one.
 */
package com.meldalor.data.resource

import android.content.Context
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import java.io.Serializable

sealed class Resource<T> : Serializable {

    enum class Source {
        EXPIRED, ACTIVE
    }

    data class Success<T>(val data: T, val source: Source) : Resource<T>()
    data class Loading<T>(val data: T? = null, val isForced: Boolean = false) : Resource<T>()
    data class Error<T>(
        val errorCode: Int, val errorValue: String?, val errorMessage: String?, val data: T? = null
    ) : Resource<T>() {
        /**
         * Copies only the response's error fields, so the result never carries data.
         */
        constructor(
            response: BaseJsAgentResponse
        ) : this(response.errorCode, response.errorValue, response.errorMessage, null)

        fun getErrorData(resolver: ((Context) -> String)? = null) =
            ErrorData.fromResource(this, resolver)
    }

    data class Failure<T>(
        val throwable: Throwable,
        val resolver: ((Throwable, Context) -> String)? = null,
        val data: T? = null
    ) : Resource<T>() {

        /**
         * Passes the stored resolver to ErrorData, so any message formatter given at construction
         * is reused here.
         */
        fun getErrorData() = ErrorData.fromResource(this, resolver)
    }

    /**
     * Success always runs the block; the other states run it only when they hold non-null data.
     */
    fun doWithData(block: (T) -> Unit) {
        when (this) {
            is Success -> block(data)
            is Loading -> data?.let(block)
            is Error -> data?.let(block)
            is Failure -> data?.let(block)
        }
    }

    fun doWithNullableData(block: (T?) -> Unit) {
        when (this) {
            is Success -> block(data)
            is Loading -> block(data)
            is Error -> block(data)
            is Failure -> block(data)
        }
    }

    val dataOrNull: T? get() = when (this) {

        is Success -> data
        is Loading -> data
        is Error -> data
        is Failure -> data
    }

    /**
     * Only non-success states fall back to defaultData, used when their data is null or the
     * converter returns null; success keeps whatever the converter returns, null included.
     */
    fun <U> convert(defaultData: U? = null, converter: (T) -> U?): Resource<U?> = when (this) {

        is Success -> Success(converter(data), this.source)
        is Loading -> Loading(
            data = data?.let(converter) ?: defaultData, isForced = isForced
        )

        is Error -> Error(errorCode, errorValue, errorMessage, data?.let(converter) ?: defaultData)
        is Failure -> Failure(throwable, resolver, data?.let(converter) ?: defaultData)
    }

    /**
     * When the source is a success and this is not, the state stays but its data is filled from
     * the source. Converted own data wins if non-null. For example, Loading(null) with Success(5)
     * gives Loading(5).
     */
    fun <U> updateDataFrom(srcResource: Resource<U>?, converter: (T) -> U?): Resource<U?> = when {

        (srcResource is Success && this !is Success) -> {
            // Start from the source's data; it is replaced only if this resource converts to a
            // non-null value.
            var data: U? = srcResource.data
            when (this) {

                is Loading -> {

                    this.data?.let(converter)?.let { data = it }
                    Loading(data, isForced)
                }
                is Error -> {

                    this.data?.let(converter)?.let { data = it }
                    Error(errorCode, errorValue, errorMessage, data)
                }
                is Failure -> {

                    this.data?.let(converter)?.let { data = it }
                    Failure(throwable, resolver, data)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        else -> when (this) {

            is Success -> Success(converter(data), this.source)
            is Loading -> Loading(data = data?.let(converter), isForced = isForced)
            is Error -> Error(errorCode, errorValue, errorMessage, data?.let(converter))
            is Failure -> Failure(throwable, resolver, data?.let(converter))
        }
    }

    /**
     * The merger runs only when both are successes, keeping this source tag. Otherwise the result
     * has no data and takes its state from this first, then from another. For example, Loading
     * merged with Error gives Loading.
     */
    fun <U, R> mergeWith(another: Resource<U>, merger: (T, U) -> R): Resource<R?> = when (this) {

        is Success -> when (another) {

            is Success -> Success(
                merger(this.data, another.data), this.source
            )
            is Loading -> Loading(
                isForced = another.isForced
            )
            is Error -> Error(another.errorCode, another.errorValue, another.errorMessage)
            is Failure -> Failure(another.throwable, another.resolver)
        }

        is Loading -> Loading(isForced = isForced)
        is Error -> Error(errorCode, errorValue, errorMessage)
        is Failure -> Failure(throwable, resolver)
    }
}
