/*
 * Models a loading result as one of four states, each carrying optional data except Success, whose
 * data is required. Helpers read that data, map it to another type while keeping each state's
 * metadata, or combine two results, where only two Success values yield merged data.
 */
package com.meldalor.core.api.data

import android.content.Context
import java.io.Serializable

@Deprecated(
    message = "Deprecated in favor of FallibleInstance",
    replaceWith = ReplaceWith("FallibleInstance<T>", imports = ["com.meldalor.core.api.data.FallibleInstance"])
)
sealed class Resource<out T> : Serializable {

    /**
     * Success always calls block; the other states call it only when their data is non-null.
     */
    fun doWithData(block: (T) -> Unit) {
        when (this) {
            is Success -> block(data)
            is Loading -> data?.let(block)
            is Error -> data?.let(block)
            is Failure -> data?.let(block)
        }
    }

    /**
     * Unlike doWithData, block runs in every state and receives null when a non-Success state
     * holds no data.
     */
    fun doWithNullableData(block: (T?) -> Unit) {
        when (this) {
            is Success -> block(data)
            is Loading -> block(data)
            is Error -> block(data)
            is Failure -> block(data)
        }
    }

    /**
     * Property form of getDataOrNull(), as most callers read it.
     */
    @get:JvmName("dataOrNullValue")
    val dataOrNull: T?
        get() = getDataOrNull()

    fun getDataOrNull(): T? {
        return when (this) {
            is Success -> data
            is Loading -> data
            is Error -> data
            is Failure -> data
        }
    }

    /**
     * Non-Success states keep their metadata, and defaultData fills in when data is null or the
     * converter returns null, so Loading(null) with defaultData 5 becomes Loading(5).
     */
    fun <U> convert(defaultData: U? = null, converter: (T) -> U): Resource<U> {
        return when (this) {
            is Success -> Success(converter(data), source)
            is Loading -> Loading(
                if (data == null) defaultData else converter(data) ?: defaultData,
                isForced
            )
            is Error -> Error(
                errorCode = errorCode,
                errorValue = errorValue,
                errorMessage = errorMessage,
                data = if (data == null) defaultData else converter(data) ?: defaultData
            )
            is Failure -> Failure(
                throwable = throwable,
                resolver = resolver,
                data = if (data == null) defaultData else converter(data) ?: defaultData
            )
        }
    }

    /**
     * When this is not Success but srcResource is, srcResource.data becomes the fallback for
     * missing data; in every other case missing data stays null, and Success converts its own
     * data.
     */
    fun <U> updateDataFrom(srcResource: Resource<U>?, converter: (T) -> U): Resource<U> {
        return if (srcResource is Success && this !is Success) {
            convert(srcResource.data, converter)
        } else {
            convert(null, converter)
        }
    }

    /**
     *  Слияние двух Resource в Resource<R>: данные объединяются через merger,
     *  только если оба Resource — Success, иначе возвращается состояние без data.
     */
    fun <U, R> mergeWith(
        another: Resource<U>,
        merger: (T, U) -> R
    ): Resource<R> {
        // A non-Success state of this resource wins over another's state, and the merged Success
        // keeps this resource's source.
        return when (this) {
            is Success -> when (another) {
                is Success -> Success(merger(data, another.data), source)
                is Loading -> Loading(null, another.isForced)
                is Error -> Error(another.errorCode, another.errorValue, another.errorMessage)
                is Failure -> Failure(another.throwable, another.resolver)
            }
            is Loading -> Loading(null, isForced)
            is Error -> Error(errorCode, errorValue, errorMessage)
            is Failure -> Failure(throwable, resolver)
        }
    }

    class Loading<out T>(
        val data: T? = null,
        val isForced: Boolean = false // Признак форсированной загрузки данных
    ) : Resource<T>()

    data class Success<out T>(
        val data: T,
        val source: Source = Source.ACTIVE
    ) : Resource<T>()

    data class Error<out T>(
        val errorCode: Int,
        val errorValue: String?,
        val errorMessage: String?,
        val data: T? = null
    ) : Resource<T>()


    /**
     * resolver, when set, turns throwable into display text with a Context.
     */
    data class Failure<out T>(
        val throwable: Throwable,
        val resolver: ((Throwable, context: Context) -> String?)? = null,
        val data: T? = null
    ) : Resource<T>()

    /**
     * Marks whether Success data is ACTIVE, the default, or EXPIRED.
     */
    enum class Source {
        EXPIRED,
        ACTIVE
    }
}
