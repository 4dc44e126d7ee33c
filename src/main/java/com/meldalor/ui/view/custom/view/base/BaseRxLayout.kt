/*
 * Base layout that observes streams on the Android main thread and keeps every subscription made
 * through reactOnUi in one shared CompositeDisposable, so a subclass can drop them all at once by
 * calling onDestroy.
 */
package com.meldalor.ui.view.custom.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.meldalor.utils.react
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseRxLayout
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    protected val disposables = CompositeDisposable()

    // Switches delivery to the main thread first, so the callbacks can touch views, then
    // subscribes through react with the shared disposables.
    protected fun <T> Observable<T>.reactOnUi(onNext: (T) -> Unit, onError: ((Throwable) -> Unit)? = null, onComplete: (() -> Unit)? = null): Disposable {
        val observable = this.observeOn(AndroidSchedulers.mainThread())
        return observable.react(disposables, onNext, onError, onComplete)
    }

    // clear disposes the held subscriptions but leaves the container usable, so reactOnUi still
    // works after onDestroy.
    fun onDestroy() = disposables.clear()

}
