/*
 * A deprecated ViewModel base that connects RxJava streams to the io and ui schedulers of an
 * RxEnvironment and keeps subscriptions in rx.disposables, which onCleared clears. Subclasses use
 * the applySchedulers and applyAsyncSchedulers extensions to choose where results are observed,
 * and react, reactOnUi or runAsync to subscribe with rx.disposables in one step. JS-agent
 * responses go through applyJsSubscriber, which first emits Loading and then passes each response,
 * error or failure to one or more DataExtractors. Each extractor maps the response into a Resource
 * for its consumer, and StaleDataTracker can serve as such a consumer.
 */
package com.meldalor.core.ui.viewmodel.impl

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.helper.JsSingleResponseObserver
import com.solrerix.core.common.ext.SchedulersFlowableTransformer
import com.solrerix.core.common.ext.SchedulersSingleTransformer
import com.meldalor.utils.react
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subscribers.DisposableSubscriber
import timber.log.Timber

@Deprecated(message = "Deprecated in favor of com.meldalor.core.ui.viewmodel.impl.BaseViewModel", replaceWith = ReplaceWith(
    "com.meldalor.core.ui.viewmodel.impl.BaseViewModel"))
open class BaseViewModelOld(protected val rx: RxEnvironment) : ViewModel(), IViewModel {
    /**
     * Holds the runtime class's simple name, so a subclass gets its own name here rather than
     * BaseViewModelOld.
     */
    val debugTag: String = javaClass.simpleName

    override fun onDestroy() {

    }

    override fun onPause() {

    }

    override fun onStop() {

    }

    /**
     * Clearing rx.disposables before super.onCleared stops the subscriptions registered there once
     * the ViewModel is discarded.
     */
    override fun onCleared() {
        rx.disposables.clear()
        super.onCleared()
    }

    /**
     * Both transformer factories receive the io scheduler first and the ui scheduler second.
     */
    protected fun <S> schedulersSingleTransformer(): SchedulersSingleTransformer<S> =
        SchedulersSingleTransformer(rx.ioScheduler, rx.uiScheduler)

    protected fun <S> schedulersFlowableTransformer(): SchedulersFlowableTransformer<S> =
        SchedulersFlowableTransformer(rx.ioScheduler, rx.uiScheduler)

    /**
     * The applySchedulers variants subscribe on io and observe on ui, while the
     * applyAsyncSchedulers variants keep both sides on io for chains whose results must not reach
     * the UI thread.
     */
    protected fun Completable.applySchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun Completable.applyAsyncSchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    protected fun <T> Single<T>.applySchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Single<T>.applyAsyncSchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    protected fun <T> Maybe<T>.applySchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Observable<T>.applySchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Observable<T>.applyAsyncSchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    protected fun <T> Flowable<T>.applySchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    protected fun <T> Flowable<T>.applyAsyncSchedulers() =
        subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)

    /**
     * Passes rx.disposables to the shared react helper. No scheduler is applied here, so callbacks
     * run on whatever thread the upstream emits on.
     */
    protected fun <T> Observable<T>.react(onNext: (T) -> Unit,
                                          onError: ((Throwable) -> Unit)? = null,
                                          onComplete: (() -> Unit)? = null): Disposable =
        this.react(rx.disposables, onNext, onError, onComplete)

    protected fun <T> Flowable<T>.react(onNext: (T) -> Unit,
                                        onError: ((Throwable) -> Unit)? = null,
                                        onComplete: (() -> Unit)? = null): Disposable =
            this.react(rx.disposables, onNext, onError, onComplete)

    /**
     * Observes on AndroidSchedulers.mainThread() directly instead of rx.uiScheduler, so replacing
     * rx's schedulers does not change where these callbacks run. No subscribeOn is added, so
     * upstream work stays where it was already scheduled.
     */
    protected fun <T> Observable<T>.reactOnUi(onNext: (T) -> Unit,
                                              onError: ((Throwable) -> Unit)? = null,
                                              onComplete: (() -> Unit)? = null): Disposable =
        observeOn(AndroidSchedulers.mainThread())
                .react(rx.disposables, onNext, onError, onComplete)

    /**
     * The parameters are declared as onComplete then onError, but they are forwarded to react in
     * the order onError then onComplete.
     */
    protected fun Completable.reactOnUi(onComplete: (() -> Unit)? = null,
                                              onError: ((Throwable) -> Unit)? = null): Disposable =
        observeOn(AndroidSchedulers.mainThread())
                .react(rx.disposables, onError, onComplete)

    protected fun <T> Observable<T>.reactOnUi(consumer: Consumer<T>): Disposable =
        observeOn(AndroidSchedulers.mainThread())
                .react(rx.disposables, consumer)

    protected fun <T> Observable<T>.reactOnUi(consumer: Consumer<T>,
                                              errorConsumer: Consumer<Throwable>,
                                              onComplete: () -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread())
                .react(rx.disposables, consumer, errorConsumer, onComplete)

    /**
     * Both subscription and delivery happen on rx.ioScheduler, so onNext must not touch views.
     */
    protected fun <T> Observable<T>.runAsync(onNext: (T) -> Unit,
                                             onError: ((Throwable) -> Unit)? = null,
                                             onComplete: (() -> Unit)? = null): Disposable =
        subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .react(rx.disposables, onNext, onError, onComplete)

    protected fun <T> Flowable<T>.runAsync(onNext: (T) -> Unit,
                                           onError: ((Throwable) -> Unit)? = null,
                                           onComplete: (() -> Unit)? = null): Disposable =
        subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .react(rx.disposables, onNext, onError, onComplete)

    protected fun Completable.runAsync(onComplete: (() -> Unit)? = null,
                                             onError: ((Throwable) -> Unit)? = null): Disposable =
            subscribeOn(rx.ioScheduler)
                    .observeOn(rx.ioScheduler)
                    .react(rx.disposables, onError, onComplete)

    /**
     * A Single has no completion callback, so only onSuccess and onError are forwarded.
     */
    protected fun <T> Single<T>.runAsync(onSuccess: (T) -> Unit,
                                         onError: ((Throwable) -> Unit)? = null): Disposable =
        subscribeOn(rx.ioScheduler)
        .observeOn(rx.ioScheduler)
        .react(rx.disposables, onSuccess, onError)

    /**
     * An inner class, so it shares the outer rx environment. It turns one response into a sequence
     * of Resource values for consumer: Loading first, then either Success with source ACTIVE,
     * Failure, or Error.
     */
    inner class DataExtractor<T : BaseJsAgentResponse, R>(
        internal val consumer: Consumer<Resource<R>>,
        private val fetcher: (T) -> Single<R>,
        internal val exceptionResolver: ((Throwable, Context) -> String)? = null
    ) {
        fun onLoading() {
            consumer.accept(Resource.Loading())
        }

        // The fetcher's Single runs on io and reports on ui, and its subscription is added to
        // rx.disposables. An error thrown inside the fetcher becomes Failure with
        // exceptionResolver, in the same way as a transport failure.
        fun onSuccess(data: T) {
            rx.disposables.add(fetcher(data)
                    .applySchedulers()
                    .subscribe({ r -> consumer.accept(Resource.Success(r, Resource.Source.ACTIVE)) },
                            { t -> consumer.accept(Resource.Failure(t, exceptionResolver)) }))
        }

        // Error carries a server-reported code and texts, whereas Failure carries a thrown
        // exception.
        fun onError(errorCode: Int, errorValue: String?, errorMessage: String?) {
            consumer.accept(Resource.Error(errorCode, errorValue, errorMessage))
        }

        fun onFailure(exception: Throwable) {
            consumer.accept(Resource.Failure(exception, exceptionResolver))
        }
    }

    /**
     * doOnSubscribe emits Loading to each extractor before the request runs. With `in T`, an
     * extractor declared for a supertype of the response can be passed. No schedulers are applied
     * here. Every extractor receives the same response, so two extractors start two separate
     * fetcher subscriptions.
     */
    protected fun <T: BaseJsAgentResponse> Single<T>.applyJsSubscriber(vararg extractors: DataExtractor<in T, *>) {
        this.doOnSubscribe{ extractors.forEach { ex -> ex.onLoading() } }
                .subscribe(object : JsSingleResponseObserver<T>() {
                    override fun onSubscribe(disposable: Disposable) {
                        rx.disposables.add(disposable)
                    }

                    // Emits nothing, so after this callback consumers remain at Loading.
                    override fun onHostUnavailable(hasInternetConnection: Boolean) {

                    }

                    override fun onResponseReceived(t: T) {
                        extractors.forEach { ex -> ex.onSuccess(t) }
                    }

                    // t can be null, in which case both errorValue and errorMessage arrive as
                    // null.
                    override fun onResponseError(errorCode: Int, t: BaseJsAgentResponse?) {
                        extractors.forEach { ex -> ex.onError(errorCode, t?.errorValue, t?.errorMessage) }
                    }

                    // The exception is logged once before it is passed to each extractor.
                    override fun onResponseFailure(exception: Throwable) {
                        Timber.log(Log.ERROR, exception)
                        extractors.forEach { ex -> ex.onFailure(exception) }
                    }
                })
    }

    /**
     * Wraps a synchronous fetcher in a Single. An Exception it throws becomes Single.error and so
     * reaches the consumer as Failure, while a Throwable that is not an Exception is not caught.
     */
    protected fun <T: BaseJsAgentResponse, R> Single<T>.applyJsSubscriber(
            consumer: Consumer<Resource<R>>,
            fetcher: (T) -> R,
            exceptionResolver: ((Throwable, Context) -> String)? = null
    ) =
        applyJsSubscriber(
                DataExtractor<T, R>(
                        consumer = consumer,
                        fetcher = { t -> try { Single.just(fetcher(t)) } catch (e: Exception) { Single.error<R>(e) } },
                        exceptionResolver = exceptionResolver
                )
        )

    /**
     * Uses an identity fetcher, so the consumer receives the response object itself inside
     * Success.
     */
    protected fun <T: BaseJsAgentResponse> Single<T>.applyJsSubscriber(
            consumer: Consumer<Resource<T>>
    ) =
        applyJsSubscriber(consumer, { it })

    /**
     * A Resource consumer that records whether the data last delivered may be out of date.
     */
    class StaleDataTracker: Consumer<Resource<*>> {
        /**
         * Cleared by an active success; loading keeps the current value, anything else sets it.
         */
        var isStale = true
            private set

        override fun accept(resource: Resource<*>) {
            val isActiveSuccess = resource is Resource.Success<*> &&
                    resource.source == Resource.Source.ACTIVE
            val isActiveLoading = resource is Resource.Loading<*>
            // Trace: the value starts true; Loading keeps it true; an ACTIVE Success sets it
            // false; a later Loading keeps it false; an Error or Failure, or a Success from a
            // non-ACTIVE source, sets it back to true.
            isStale = !isActiveSuccess && (isStale || !isActiveLoading)
        }
    }

    /**
     * Passes each item to consumer. Because the empty onStart replaces DisposableSubscriber's
     * default unbounded request, no items arrive until requestNext is called.
     */
    protected class BaseSubscriber<T> (private val consumer: Consumer<T>): DisposableSubscriber<T>() {
        fun requestNext() {
            // Each call adds two items to the outstanding demand.
            request(2)
        }

        override fun onNext(t: T) {
            consumer.accept(t)
        }

        override fun onError(t: Throwable) {
            throw UnsupportedOperationException("not implemented")
        }

        override fun onStart() {

        }

        override fun onComplete() {
            throw UnsupportedOperationException("not implemented")
        }
    }
}
