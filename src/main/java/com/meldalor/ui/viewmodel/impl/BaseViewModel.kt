/*
 * Base ViewModel built on RxJava 2 that puts streams on scheduler pairs and adds each subscription
 * it starts to rx.disposables, which onCleared clears when the ViewModel goes away. The
 * applySchedulers family subscribes on rx.ioScheduler and observes on rx.uiScheduler, while the
 * applyAsyncSchedulers and runAsync variants keep delivery on the IO scheduler as well. For JS
 * agent calls, a Single response is subscribed once, and each outcome is passed on to one or more
 * DataExtractors, which turn it into Resource values for a Consumer. StaleDataTracker can be such
 * a Consumer, and it follows whether the last Resource carried active data.
 */
package com.meldalor.ui.viewmodel.impl

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.core.response.BaseJsAgentResponse
import com.meldalor.sdk.helper.JsSingleResponseObserver
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.commons.utils.SchedulersFlowableTransformer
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

@Deprecated(
    "Deprecated in favor of com.meldalor.core.ui.viewmodel.BaseViewModel",
    ReplaceWith("com.meldalor.core.ui.viewmodel.BaseViewModel")
)
open class BaseViewModel(protected val rx: RxEnvironment) : ViewModel(), IViewModel {

    /**
     * Computed from the runtime class, so a subclass gets its own simple name, not the name of
     * BaseViewModel.
     */
    val debugTag: String = javaClass.simpleName

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onStop() {}

    /**
     * On [ViewModel] cleared.
     */
    override fun onCleared() {
        // Runs before super.onCleared so that subscriptions added by react, runAsync,
        // applyJsSubscriber and DataExtractor.onSuccess stop before the ViewModel is torn down.
        rx.disposables.clear()
        super.onCleared()
    }

    /**
     * Использование внутреннего [DisposableSubscriber] (примерно то же, что
     * и [io.reactivex.observers.DisposableObserver], но реализует
     * интерфейс [Subscriber]).
     *
     * @param consumer [Consumer] коллбек действия вызываемого при получении события
     */
    protected class BaseSubscriber<T>(private val consumer: Consumer<T>) : DisposableSubscriber<T>() {

        /**
         * Left empty on purpose: the default onStart of DisposableSubscriber requests an unbounded
         * amount, so with this override nothing is delivered until requestNext is called.
         */
        override fun onStart() {}

        override fun onNext(data: T) {
            consumer.accept(data)
        }

        override fun onComplete() {
            throw UnsupportedOperationException("not implemented")
        }

        override fun onError(t: Throwable) {
            throw UnsupportedOperationException("not implemented")
        }

        /**
         * Запрос следующих **`2`** событий у источника.
         */
        fun requestNext() {
            // Each call lets the source send at most two more items to onNext, for example three
            // calls allow up to six.
            request(2)
        }
    }

    //------------------------------------------------------------------------------------------------

    /*
     Блок методов упрощения применения шедулеров
     */
    protected fun <S> schedulersSingleTransformer() =
        SchedulersSingleTransformer<S>(rx.ioScheduler, rx.uiScheduler)

    /**
     * Like schedulersSingleTransformer, it builds the transformer from the same IO and UI
     * scheduler pair that applySchedulers uses.
     */
    protected fun <S> schedulersFlowableTransformer() =
        SchedulersFlowableTransformer<S>(rx.ioScheduler, rx.uiScheduler)

    /**
     * Функция, результат вызова которой присваивает к [Completable] шедулереы
     */
    protected fun Completable.applySchedulers(): Completable {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)
    }

    /**
     * Both the subscription and the delivery stay on rx.ioScheduler, so callbacks run off the UI
     * scheduler. The Single, Observable and Flowable variants below work the same way.
     */
    protected fun Completable.applyAsyncSchedulers(): Completable {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
    }

    /**
     * Функция, результат вызова которой присваивает к [Single] шедулереы
     */
    protected fun <T> Single<T>.applySchedulers(): Single<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)
    }

    protected fun <T> Single<T>.applyAsyncSchedulers(): Single<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
    }

    /**
     * Функция, результат вызова которой присваивает к [Maybe] шедулереы
     */
    protected fun <T> Maybe<T>.applySchedulers(): Maybe<T> =
            this.subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)

    /**
     * Функция, результат вызова которой присваивает к [Observable] шедулереы
     */
    protected fun <T> Observable<T>.applySchedulers(): Observable<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)
    }

    protected fun <T> Observable<T>.applyAsyncSchedulers(): Observable<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
    }

    /**
     * Функция, результат вызова которой присваивает к [Flowable] шедулереы
     */
    protected fun <T> Flowable<T>.applySchedulers(): Flowable<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.uiScheduler)
    }

    protected fun <T> Flowable<T>.applyAsyncSchedulers(): Flowable<T> {
        return this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler)
    }

    /*
        Обертки методов установки шедулеров для конструирования обзервера и подписки
        на него одновременно.
     */
    /**
     * Подписка на [Observable] с коллбэками [onNext], [onError], [onComplete].
     *
     * @param onNext коллбэк для вызова при получении следующего события
     * @param onError коллбэк для вызова при возникновении ошибки
     * @param onComplete коллбэк для вызова при завершении обзервера
     */
    protected fun <T> Observable<T>.react(
        onNext: (T) -> Unit, onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) = this.react(rx.disposables, onNext, onError, onComplete)

    protected fun <T> Flowable<T>.react(
        onNext: (T) -> Unit, onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) = this.react(rx.disposables, onNext, onError, onComplete)

    /**
     * Delivers on AndroidSchedulers.mainThread() instead of rx.uiScheduler and sets no
     * subscribeOn, so upstream work runs wherever the source already does.
     */
    protected fun <T> Observable<T>.reactOnUi(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) = observeOn(AndroidSchedulers.mainThread()).react(rx.disposables,
        onNext,
        onError,
        onComplete
    )

    protected fun Completable.reactOnUi(
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) = observeOn(AndroidSchedulers.mainThread()).react(rx.disposables, onError, onComplete)

    /**
     * The Consumer overloads go to the react overloads that take Consumer arguments, and the
     * returned value is whatever those calls return.
     */
    protected fun <T> Observable<T>.reactOnUi(consumer: Consumer<T>) =
            observeOn(AndroidSchedulers.mainThread()).react(rx.disposables, consumer)

    protected fun <T> Observable<T>.reactOnUi(
        consumer: Consumer<T>,
        errorConsumer: Consumer<Throwable>,
        onComplete: () -> Unit
    ) = observeOn(AndroidSchedulers.mainThread()).react(rx.disposables, consumer, errorConsumer, onComplete)

    /**
     * Same as applyAsyncSchedulers followed by react, so onNext, onError and onComplete all run on
     * the IO scheduler.
     */
    protected fun <T> Observable<T>.runAsync(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) = this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler).react(rx.disposables, onNext, onError, onComplete)

    protected fun <T> Flowable<T>.runAsync(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ) = this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler).react(rx.disposables, onNext, onError, onComplete)

    protected fun Completable.runAsync(
        onComplete: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) = this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler).react(rx.disposables, onError, onComplete)

    protected fun <T> Single<T>.runAsync(onSuccess: (T) -> Unit, onError: ((Throwable) -> Unit)? = null) =
            this.subscribeOn(rx.ioScheduler).observeOn(rx.ioScheduler).react(rx.disposables, onSuccess, onError)

    //------------------------------------------------------------------------------------------------
    /*
        Блок JS Agent'а
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : BaseJsAgentResponse> Single<T>.applyJsSubscriber(consumer: Consumer<Resource<T>>) {
        // Uses the two-argument overload with R equal to T, so the Consumer receives Resource
        // values of the response type.
        applyJsSubscriber(consumer, BaseViewModelApplyJsSubscriberClosure as (T) -> T)
    }

    /**
     * Wraps one consumer and fetcher into a single DataExtractor. The fetcher is cast to
     * (BaseJsAgentResponse) -> Any and passed to BaseViewModelApplyJsSubscriberClosure2, and the
     * result is cast to (T) -> Single<R>.
     */
    protected fun <T : BaseJsAgentResponse, R> Single<T>.applyJsSubscriber(
        consumer: Consumer<Resource<R>>, fetcher: (T) -> R, exceptionResolver: ((Throwable, Context) -> String)? = null
    ) = applyJsSubscriber(DataExtractor(consumer, BaseViewModelApplyJsSubscriberClosure2(fetcher as (BaseJsAgentResponse) -> Any) as (T) -> Single<R>, exceptionResolver))

    /**
     * The source is subscribed to once, and every outcome goes to all extractors in the order they
     * were passed. With no extractors, the response is received but goes nowhere.
     */
    protected fun <T : BaseJsAgentResponse> Single<T>.applyJsSubscriber(vararg extractors: DataExtractor<in T, *>) =
        doOnSubscribe(BaseViewModelApplyJsSubscriberClosure3<T>(extractors)).subscribe(object : JsSingleResponseObserver<T>() {
            // Adding the disposable here lets onCleared cancel a JS request that is still pending.
            override fun onSubscribe(disposable: Disposable) {
                rx.disposables.add(disposable)
            }

            override fun onResponseReceived(response: T) {
                extractors.forEach { it.onSuccess(response) }
            }

            // A null response gives null for both the error value and the message, while the error
            // code still goes to each extractor.
            override fun onResponseError(errorCode: Int, response: BaseJsAgentResponse?) {
                extractors.forEach { it.onError(errorCode, response?.getErrorValue(), response?.errorMessage) }
            }

            override fun onResponseFailure(exception: Throwable) {
                Timber.log(Log.ERROR, exception)
                extractors.forEach { it.onFailure(exception) }
            }

            // This outcome is not passed on, so extractors and their consumers get no Resource for
            // it.
            override fun onHostUnavailable(hasInternetConnection: Boolean) {}
        })

    /**
     * Inner class, so onSuccess can use the outer rx and the Single.applySchedulers extension.
     */
    inner class DataExtractor<T : BaseJsAgentResponse, R>(
        val consumer: Consumer<Resource<R>>,
        private val fetcher: (T) -> Single<R>,
        internal val exceptionResolver: ((Throwable, Context) -> String)? = null
    ) {

        @Throws(Exception::class)
        fun onLoading() {
            consumer.accept(Resource.Loading())
        }

        fun onSuccess(data: T) {
            // The fetcher turns the response into a second Single, which runs on the IO scheduler
            // and is observed on the UI scheduler. Its disposable is also added to rx.disposables.
            rx.disposables.add(fetcher.invoke(data).applySchedulers().subscribe(
                BaseViewModelDataExtractorOnSuccessClosure(this),
                BaseViewModelDataExtractorOnSuccessClosure2(this)
            ))
        }

        fun onError(errorCode: Int, errorValue: String?, errorMessage: String?) {
            consumer.accept(Resource.Error(errorCode, errorValue, errorMessage))
        }

        fun onFailure(exception: Throwable) {
            // exceptionResolver is handed to Resource.Failure together with the exception and is
            // not called here.
            consumer.accept(Resource.Failure(exception, exceptionResolver))
        }
    }

    /**
     * Отслеживает устаревание данных: активный успешный ресурс сбрасывает признак,
     * загрузка его не меняет, остальные ресурсы его устанавливают.
     */
    class StaleDataTracker : Consumer<Resource<*>> {

        /**
         * Starts true, so data counts as stale until an active Success arrives.
         */
        var isStale = true
            private set

        override fun accept(resource: Resource<*>) {
            // A safe cast gives null for any other Resource, and null is not equal to ACTIVE, so
            // only a Success whose source is ACTIVE sets this.
            val hasActiveData = (resource as? Resource.Success<*>)?.source == Resource.Source.ACTIVE
            val hasLoading = resource is Resource.Loading

            // Example from true: Loading gives true and (true or false), so it stays true. Active
            // Success gives false. A later Loading gives true and (false or false), so it stays
            // false. An Error, or a Success from another source, gives true and (false or true),
            // which is true.
            isStale = !hasActiveData && (isStale || !hasLoading)
        }
    }
}
