/*
 * Represents data that may need authorization as one of five states: loading, a value,
 * authorization required, not available, or a failure carrying ErrorData.
 */
package com.meldalor.data.resource

import com.meldalor.data.wrapper.ErrorData
import java.io.Serializable

sealed class AuthorizedResource<T> : Serializable {

    companion object {
        /**
         * Flattens a Resource wrapping this type: Success yields its inner state, while Failure
         * and Error both become Failure with the resource's error data.
         */
        fun <T> extract(resource: Resource<out AuthorizedResource<T>>): AuthorizedResource<T> =
            when (resource) {
                is Resource.Success -> resource.data
                is Resource.Loading -> Loading()
                is Resource.Failure -> Failure(resource.getErrorData())
                is Resource.Error -> Failure(resource.getErrorData())
            }
    }

    class Loading<T> : AuthorizedResource<T>()
    data class Value<T>(val data: T) : AuthorizedResource<T>()
    class RequiresAuthorization<T> : AuthorizedResource<T>()
    class NotAvailable<T> : AuthorizedResource<T>()
    data class Failure<T>(val errorData: ErrorData) : AuthorizedResource<T>()

    /**
     * Only Value runs converter; other states are rebuilt under the new type, and Failure keeps
     * its error data.
     */
    fun <U> convert(converter: (T) -> U): AuthorizedResource<U> =
        when (this) {
            is Value -> Value(converter(this.data))
            is Loading -> Loading()
            is RequiresAuthorization -> RequiresAuthorization()
            is NotAvailable -> NotAvailable()
            is Failure -> Failure(this.errorData)
        }
}
