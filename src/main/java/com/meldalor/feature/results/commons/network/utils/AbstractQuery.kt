/*
 * Runs a subclass-defined filter over a resolved results response and delivers the matches through
 * an RxJava Single. A raw response is resolved once and cached per response object, so repeated
 * queries on it reuse the same index; an already resolved response is queried directly.
 * Restriction is the predicate contract. The nested abstract classes build predicates from an id,
 * a name match or a numeric comparison, and CompositeRestriction and NotRestriction combine them
 * into and/or/not trees for query implementations to evaluate.
 */
package com.meldalor.feature.results.commons.network.utils

import android.text.TextUtils
import android.util.Log

import com.meldalor.feature.results.commons.network.exception.MalformedConditionException
import com.meldalor.feature.results.commons.network.response.ResultsResponse

import io.reactivex.Single

import java.util.WeakHashMap
import java.util.regex.Pattern

import timber.log.Timber

abstract class AbstractQuery<T : Any>(val restriction: Restriction<T>) {

    /**
     * Keys are held weakly, so a cached resolution is dropped once its raw response is no longer
     * referenced elsewhere.
     */
    private val resolvedResponses = WeakHashMap<ResultsResponse, ResolvedResultsResponse>()

    /**
     * Nothing runs until subscription. A cache miss resolves the response and stores it. An
     * exception thrown here is routed to the subscriber's onError by Single.create itself.
     */
    fun performOn(response: ResultsResponse): Single<List<T>> {

        return Single.create { emitter ->

            val resolvedResponse =
                    resolvedResponses.let { responses ->
                        responses[response]
                        ?: response.resolve().also { responses[response] = it }
                    }

            val result = query(resolvedResponse)

            emitter.onSuccess(result)
        }
    }

    /**
     * Skips the cache because the caller already owns the resolved index.
     */
    fun performOn(response: ResolvedResultsResponse): Single<List<T>> {

        return Single.create { emitter ->
            try {
                val result = query(response)
                emitter.onSuccess(result)
            } catch (e: Exception) {
                // If the subscriber has already disposed, the error is logged as a warning instead
                // of being emitted.
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                } else {
                    Timber.w(Log.getStackTraceString(e))
                }
            }
        }
    }

    /**
     * Must return the matching entities; what counts as a match is left to the subclass.
     */
    abstract fun query(resolvedResponse: ResolvedResultsResponse): List<T>

    enum class ComparisonOperator {
        LT, LE, EQ, GE, GT
    }

    enum class MatchingMode {
        CONTAINS, EXACTLY
    }

    interface Restriction<T> {
        fun isSatisfied(entity: T): Boolean
    }

    protected abstract class IdRestriction<T>(private val targetId: Long) : Restriction<T> {

        /**
         * Matches only when the extracted id equals targetId exactly.
         */
        override fun isSatisfied(entity: T) = getId(entity) == targetId

        abstract fun getId(event: T): Long
    }

    protected abstract class NameRestriction<T>(private val matchingMode: MatchingMode, private val substring: String) : Restriction<T> {

        override fun isSatisfied(entity: T) =
                with(getName(entity)) {
                    // A null or empty name matches only an empty substring.
                    if (TextUtils.isEmpty(this)) {
                        substring.isEmpty()
                    } else {
                        when (matchingMode) {
                            // The substring is quoted so regex metacharacters match literally, and
                            // the search ignores case. For example, "cup" is found in "World Cup".
                            // An empty substring finds a match in any non-empty name under
                            // CONTAINS, but not under EXACTLY.
                            MatchingMode.CONTAINS -> Pattern.compile(Pattern.quote(substring), Pattern.CASE_INSENSITIVE).matcher(this).find()
                            MatchingMode.EXACTLY -> equals(substring, ignoreCase = true)
                            else -> throw IllegalArgumentException("Matching mode not specified")
                        }
                    }
                }

        abstract fun getName(event: T): String?
    }

    protected abstract class ComparisonRestriction<T>(private val operator: ComparisonOperator, private val compareWith: Long) : Restriction<T> {

        /**
         * The entity's value is the left operand. For example, GE with compareWith 100 is
         * satisfied by a value of 100 but not by 99.
         */
        override fun isSatisfied(entity: T) =
                when (operator) {
                    ComparisonOperator.LT -> getComparableNumeric(entity) < compareWith
                    ComparisonOperator.LE -> getComparableNumeric(entity) <= compareWith
                    ComparisonOperator.EQ -> getComparableNumeric(entity) == compareWith
                    ComparisonOperator.GE -> getComparableNumeric(entity) >= compareWith
                    ComparisonOperator.GT -> getComparableNumeric(entity) > compareWith
                    else -> throw MalformedConditionException("Unsupported comparison operator: $operator")
                }

        abstract fun getComparableNumeric(entity: T): Long
    }

    /**
     * Exactly one of and, or and restriction must be non-null. This is checked only when
     * isSatisfied runs, which then throws MalformedConditionException.
     */
    protected class CompositeRestriction<T>(
            private var and: List<Restriction<T>>? = null,
            private var or: List<Restriction<T>>? = null,
            private val restriction: Restriction<T>? = null
    ) : Restriction<T> {

        override fun isSatisfied(entity: T) =
                when {

                    and != null && or == null && restriction == null -> {

                        // Stops at the first failing item, so later restrictions are not
                        // evaluated. An empty list yields true.
                        var result = true
                        for (item in and!!) {
                            result = result && item.isSatisfied(entity)
                            if (!result)
                                break
                        }

                        result
                    }

                    or != null && and == null && restriction == null -> {

                        // Stops at the first satisfied item. An empty list yields false.
                        var result = false
                        for (item in or!!) {
                            result = result || item.isSatisfied(entity)
                            if (result)
                                break
                        }

                        result
                    }

                    restriction != null && and == null && or == null -> restriction.isSatisfied(entity)

                    else -> throw MalformedConditionException("Exactly one non-null parameter is expected")
                }

        companion object {

            /**
             * The signature requires at least one restriction. The list is assigned after
             * construction, which is why and and or are var.
             */
            fun <T> and(restriction: Restriction<T>, vararg restrictions: Restriction<T>): CompositeRestriction<T> =
                    CompositeRestriction<T>().apply { and = collect(restriction, *restrictions) }

            fun <T> or(restriction: Restriction<T>, vararg restrictions: Restriction<T>): CompositeRestriction<T> =
                    CompositeRestriction<T>().apply { or = collect(restriction, *restrictions) }

            /**
             * The first restriction comes first, then the varargs in order, which is also the
             * order in which they are evaluated.
             */
            fun <T> collect(restriction: Restriction<T>, vararg restrictions: Restriction<T>): List<Restriction<T>> =
                    ArrayList<Restriction<T>>()
                            .apply {
                                add(restriction)
                                addAll(restrictions)
                            }
        }
    }

    protected class NotRestriction<T>(private val restriction: Restriction<T>) : Restriction<T> {

        override fun isSatisfied(entity: T) = !restriction.isSatisfied(entity)
    }

    companion object {
        /**
         * Public entry point for building an AND, since CompositeRestriction itself is protected.
         */
        fun <T : Any> and(restriction: Restriction<T>, vararg restrictions: Restriction<T>): Restriction<T> = CompositeRestriction.and(restriction, *restrictions)
    }
}
