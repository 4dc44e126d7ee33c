/*
 * Base fragment that ties RxJava subscriptions to the fragment lifecycle and lets a fragment hand
 * a Bundle back to its target fragment when it is destroyed. Subscriptions made through the react,
 * reactOnUi and runAsync helpers go into disposables, which onStop clears. reactOnUiPermanent uses
 * destroyDisposables, which is cleared only in onDestroy. A destroyed child either delivers its
 * message to a started target at once or parks it in the target's backstackMessage. The target
 * picks the parked message up in its next onStart, but only once its own view has been destroyed
 * and its instance kept.
 */
package com.meldalor.core.ui.view.fragment.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.meldalor.utils.react
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

abstract class RxFragment : Fragment() {

    /**
     * Parked message from a destroyed child, set only while this fragment was below STARTED;
     * delivered and nulled in onRestoreFromBackstack.
     */
    private var backstackMessage: Bundle? = null

    /**
     * Set on the first onPause and never reset here, so it stays true for the rest of the
     * instance's life.
     */
    protected var restoredFromBackground = false
        private set

    /**
     * Becomes true in onDestroyView and is reset only by onCreate, so it marks an instance whose
     * view was torn down but which survived, as on the backstack.
     */
    protected var restoredFromBackstack = false
        private set

    /**
     * clear() disposes the current subscriptions but keeps the composite usable, so subscriptions
     * made after a restart are still tracked.
     */
    val disposables = CompositeDisposable()
    /**
     * Filled only by reactOnUiPermanent.
     */
    val destroyDisposables = CompositeDisposable()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoredFromBackstack = false
    }

    @CallSuper
    protected open fun onRestoreFromBackstack() {
        // Nulling after delivery means a parked message reaches onBackstackMessageReceived at most
        // once.
        backstackMessage?.let(::onBackstackMessageReceived)
        backstackMessage = null
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // A plain stop/start without view destruction skips this, leaving any parked message in
        // place.
        if (restoredFromBackstack) {
            onRestoreFromBackstack()
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        restoredFromBackground = true
    }

    @CallSuper
    override fun onStop() {
        // Disposing before super.onStop stops queued main-thread callbacks from reaching a stopped
        // fragment.
        disposables.clear()
        super.onStop()
    }

    @CallSuper
    override fun onDestroyView() {
        restoredFromBackstack = true
        super.onDestroyView()
    }

    @CallSuper
    override fun onDestroy() {
        // On a configuration change this is true and no message is sent. With no attached activity
        // the check yields null, which is not true, so the message is still sent.
        if (activity?.isChangingConfigurations != true) {
            val parent = targetFragment as? RxFragment
            if (parent != null) {
                val message = composeBackstackMessage()
                if (message != null) {
                    // Example: a target resumed underneath a dialog gets the call now; a target on
                    // the backstack stores it until its next onStart.
                    if (parent.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        parent.onBackstackMessageReceived(message)
                    } else {
                        parent.backstackMessage = message
                    }
                }
            }
        }
        destroyDisposables.clear()
        super.onDestroy()
    }

    protected open fun composeBackstackMessage(): Bundle? = null

    /**
     * Вызывается, когда фрагмент, для которого этот фрагмент задан через
     * [Fragment.setTargetFragment], при уничтожении возвращает сообщение из [composeBackstackMessage].
     */
    protected open fun onBackstackMessageReceived(bundle: Bundle) {
    }

    /**
     * Binding to disposables means the subscription ends at the next onStop.
     */
    protected fun <T : Any> Observable<T>.react(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = this.react(disposables, onNext, onError, onComplete)

    protected fun <T : Any> Flowable<T>.react(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = this.react(disposables, onNext, onError, onComplete)

    /**
     * Only observeOn is added here, so upstream subscription stays on whatever thread calls this.
     * The Single overload adds subscribeOn(io).
     */
    protected fun <T : Any> Observable<T>.reactOnUi(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = observeOn(AndroidSchedulers.mainThread())
        .react(onNext, onError, onComplete)

    /**
     * Like reactOnUi, but the subscription lasts until the fragment is destroyed, not until it
     * stops.
     */
    protected fun <T : Any> Observable<T>.reactOnUiPermanent(onNext: (T) -> Unit): Disposable =
        observeOn(AndroidSchedulers.mainThread()).react(destroyDisposables, onNext)

    /**
     * onError has no default here, so callers must pass it, possibly as null.
     */
    protected fun <T : Any> Single<T>.reactOnUi(
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)?
    ): Disposable = subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).react(
        disposables,
        onSuccess,
        onError
    )

    protected fun <T : Any> Observable<T>.reactOnUi(consumer: Consumer<T>): Disposable =
        observeOn(AndroidSchedulers.mainThread()).react(
            disposables,
            consumer
        )

    protected fun Completable.reactOnUi(
        onComplete: () -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ): Disposable = observeOn(AndroidSchedulers.mainThread()).react(
        disposables,
        onError,
        onComplete
    )

    protected fun <T : Any> Maybe<T>.reactOnUi(
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ): Disposable = observeOn(AndroidSchedulers.mainThread()).react(
        disposables,
        onError,
        onSuccess
    )

    protected fun <T : Any> Observable<T>.reactOnUi(
        consumer: Consumer<T>,
        errorConsumer: Consumer<Throwable>,
        onComplete: () -> Unit
    ): Disposable = observeOn(AndroidSchedulers.mainThread()).react(
        disposables,
        consumer,
        errorConsumer,
        onComplete
    )

    /**
     * Callbacks run on the io scheduler, not the main thread, so they must not touch views. These
     * subscriptions are still cleared at onStop.
     */
    protected fun <T : Any> Observable<T>.runAsync(
        onNext: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null,
        onComplete: (() -> Unit)? = null
    ): Disposable = subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .react(onNext, onError, onComplete)

    protected fun <T : Any> Single<T>.runAsync(
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ): Disposable = subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).react(
        disposables,
        onSuccess,
        onError
    )
}
