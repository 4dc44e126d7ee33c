/*
 * Tracks per-tag validity and error lists for a view model and combines them into one overall
 * state. Each handler pairs a tag with an observable of values, an error source and a
 * StateResolver. addHandlers registers each handler into three tag-keyed maps, then combines every
 * tag's state relay and error list into stateRelay and errorsRelay. Per-tag updates are delivered
 * through reactOnUi. The combined streams read the maps when addHandlers runs, so handlers must be
 * registered before that point.
 */
package com.meldalor.ui.viewmodel.impl

import android.util.Log
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.ui.viewmodel.contract.IProcessStatableViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.io.Serializable

abstract class BaseProcessStatableViewModel<B>(rx: RxEnvironment) : BaseViewModel(rx),
        IProcessStatableViewModel<B> {
    @Suppress("MemberVisibilityCanBePrivate")
    class UnexpectedResolverContent(item: Any)
        : Exception("Unexpected content of resolver, ${item.javaClass.simpleName}")

    /**
     * addHandlers acts only on CustomErrorHandler and ErrorHandler; any other subclass is skipped
     * without effect.
     */
    open inner class BaseErrorHandler<T>(val suppressErrors: Boolean) : Serializable
    inner class CustomErrorHandler<T>(
            val tag: String,
            val relay: Observable<T>,
            val resolver: Observable<List<ViewErrorVO>>,
            val stateResolver: StateResolver<T> = NotEmptyStateResolver(),
            suppressErrors: Boolean = false
    ) : BaseErrorHandler<T>(suppressErrors)

    /**
     * A null resolver is passed on to addRulesHandler as the rules for this tag's values.
     */
    inner class ErrorHandler<T>(
            val tag: String,
            val relay: Observable<T>,
            val resolver: ViewErrorVO.Rules? = ViewErrorVO.Rules.GeneralRules.text(),
            val stateResolver: StateResolver<T> = NotEmptyStateResolver(),
            suppressErrors: Boolean = false
    ) : BaseErrorHandler<T>(suppressErrors)


    /**
     * Valid only when the value equals validOn; with the default, true is valid and false is not.
     */
    inner class BooleanResolver<T : Boolean>(validOn: Boolean = true) : StateResolver<T>({ it == validOn })
    /**
     * Valid means a nonzero number, a non-empty String or a non-empty Collection, so 0 gives false
     * and 3.5 gives true. Any other type throws UnexpectedResolverContent, and a null value fails
     * at the cast to Any.
     */
    inner class NotEmptyStateResolver<T> : StateResolver<T>({
        when (it) {
            is Number -> it.toDouble() != 0.0
            is String -> it.isNotEmpty()
            is Collection<*> -> it.isNotEmpty()
            else -> throw UnexpectedResolverContent(it as Any)
        }
    })

    /**
     * Checks the string's length against the inclusive range; with 3..5, "abcd" is valid and "ab"
     * is not.
     */
    inner class RangeResolver<T : String>(range: IntRange) : StateResolver<T>({
        it.length in range
    })

    @Suppress("MemberVisibilityCanBePrivate")
    inner class CustomStateResolver<T>(handler: (T) -> Boolean) : StateResolver<T>(handler)
    abstract inner class StateResolver<T>(protected val handler: (T) -> Boolean) {
        @Suppress("MemberVisibilityCanBePrivate")
        fun check(item: T) = handler.invoke(item)
    }

    /**
     * Starts as CanNotSubmit and keeps that value until addHandlers has combined at least one
     * handler.
     */
    val stateRelay = BehaviorRelay.createDefault<IProcessStatableViewModel.State>(IProcessStatableViewModel.State.CanNotSubmit())
    /**
     * Has no initial value, so bundle emits nothing until something accepts into this relay.
     */
    internal val bundleRelay = BehaviorRelay.create<B>()
    val errorsRelay = BehaviorRelay.createDefault(false)

    /**
     * These three maps share tags as keys; a repeated tag replaces the entries, and older
     * subscriptions then write into the new relays, because they look the tag up at emission time.
     */
    val errorsMap = HashMap<String, BehaviorRelay<List<ViewErrorVO>>>()
    val stateMap = HashMap<String, BehaviorRelay<Boolean>>()
    val dataMap = HashMap<String, Observable<Pair<String, Any>>>()

    override val bundle: Observable<B> get() =
            bundleRelay

    override val state: Observable<IProcessStatableViewModel.State> get() =
            stateRelay

    private fun <T> addHandler(tag: String, relay: Observable<*>,
                               stateResolver: StateResolver<T>,
                               startWithOkState: Boolean,
                               suppressErrors: Boolean) {
        errorsMap[tag] = BehaviorRelay.createDefault(emptyList())
        stateMap[tag] = BehaviorRelay.createDefault(startWithOkState)
        // The data stream is stored but not subscribed here; data() exposes it.
        dataMap[tag] = relay.map(BaseProcessStatableViewModelAddHandlerClosure(tag))

        // The resolver's check runs on each emitted value. With suppressErrors set, the tag is
        // reported valid whatever the check returns.
        @Suppress("UNCHECKED_CAST")
        (relay as Observable<Any>)
                .map(BaseProcessStatableViewModelAddHandlerClosure2(stateResolver as StateResolver<Any>)).reactOnUi(
                { stateMap[tag]?.accept(it || suppressErrors)}, onError = BaseProcessStatableViewModelAddHandlerClosure4)
    }

    private fun <T> addRulesHandler(tag: String, relay: Observable<*>,
                                    errorsResolver: ViewErrorVO.Rules?,
                                    stateResolver: StateResolver<T>,
                                    startWithOkState: Boolean = false,
                                    suppressErrors: Boolean = false) {
        // State tracking comes first, so errorsMap[tag] already exists when the error subscription
        // below emits.
        addHandler(tag, relay, stateResolver, startWithOkState, suppressErrors)

        relay
                .map(BaseProcessStatableViewModelAddRulesHandlerClosure(suppressErrors, errorsResolver)).reactOnUi(
                { errorsMap[tag]?.accept(it) }, onError = BaseProcessStatableViewModelAddRulesHandlerClosure3)
    }

    private fun <T> addCustomHandler(tag: String, relay: Observable<*>,
                                     errorsResolver: Observable<List<ViewErrorVO>>,
                                     stateResolver: StateResolver<T>,
                                     startWithOkState: Boolean = false,
                                     suppressErrors: Boolean = false) {
        addHandler(tag, relay, stateResolver, startWithOkState, suppressErrors)

        errorsResolver.reactOnUi(
                {
                    // With suppressErrors set, the tag's error list stays empty whatever the
                    // resolver emits.
                    errorsMap[tag]?.accept(if (suppressErrors) emptyList() else it)
                }, onError = BaseProcessStatableViewModelAddCustomHandlerClosure2)
    }

    /**
     * Only handlers from this call are registered, but the combined streams below cover every tag
     * in the maps, including tags from earlier calls. Every tag starts in the invalid state,
     * because startWithOkState is not passed.
     */
    fun addHandlers(suppressErrors: Boolean = false, vararg handler: BaseErrorHandler<*>) {
        handler.forEach {
            when (it) {
                is CustomErrorHandler<*> -> {
                    // Errors are suppressed when either the per-call suppressErrors or the
                    // handler's own suppressErrors field is set.
                    addCustomHandler(it.tag, it.relay, it.resolver, it.stateResolver, suppressErrors = suppressErrors || it.suppressErrors)
                }
                is ErrorHandler<*> -> {
                    addRulesHandler(it.tag, it.relay, it.resolver, it.stateResolver, suppressErrors = suppressErrors || it.suppressErrors)
                }
            }
        }

        hasErrors().reactOnUi({
            Log.e("A", "$it")
            errorsRelay.accept(it)
        }, onError = BaseProcessStatableViewModelAddHandlersClosure3)

        // The per-tag state relays and hasErrors() are merged by the given combiner into the State
        // pushed to stateRelay. In RxJava, combineLatest over no sources emits nothing, so
        // stateRelay keeps its default.
        Observable.combineLatest(
                        Observable.combineLatest(states(), BaseProcessStatableViewModelAddHandlersInlinedCombineLatestClosure<Boolean, Boolean>()),
                        hasErrors(),
                        BaseProcessStatableViewModelAddHandlersClosure5
                ).reactOnUi(
                {
                    stateRelay.accept(it)
                }, onError = BaseProcessStatableViewModelAddHandlersClosure7
        )
    }

    fun data(): Iterable<Observable<Pair<String, Any>>> = dataMap.values
    /**
     * Combines the latest error list of every tag and maps the result to a single Boolean.
     */
    fun hasErrors(): Observable<Boolean> =
            Observable.combineLatest(errors(), BaseProcessStatableViewModelHasErrorsInlinedCombineLatestClosure<List<ViewErrorVO>, List<ViewErrorVO>>())
                    .map(BaseProcessStatableViewModelHasErrorsClosure2)

    fun states(): Iterable<BehaviorRelay<Boolean>> = stateMap.values
    override fun errors(): Iterable<Observable<List<ViewErrorVO>>> = errorsMap.values
    /**
     * Throws for any tag that no handler registered, rather than returning an empty stream.
     */
    override fun errorsForTag(tag: String): Observable<List<ViewErrorVO>> = errorsMap[tag]
            ?: throw IllegalAccessError("There is no handler for tag $tag. Forgot to call .addRulesHandler for this tag?")

}
