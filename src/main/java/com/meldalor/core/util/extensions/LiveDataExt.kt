/*
 * Derives new LiveData streams from existing ones, mostly by wrapping the source in a
 * MediatorLiveData whose source callback decides what to emit. Per-stream state such as last
 * values, a first-emission flag or a pending Runnable lives in locals captured by those callbacks,
 * so each call builds independent state.
 */
package com.meldalor.core.util.extensions

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

/**
 * Skips the assignment, and so observer notification, when the new value equals the current one.
 */
fun <A> MutableLiveData<A>.setValueIfChanged(newValue: A){
    if (value != newValue) {
        value = newValue
    }
}

fun <A, B> LiveData<A>.map(mapFunction: (A) -> B) : LiveData<B> = Transformations.map(this, mapFunction)

fun <A, B> LiveData<A>.switchMap(switchMapFunction: (A) -> LiveData<B>) : LiveData<B> = Transformations.switchMap(this, switchMapFunction)

/**
 * Emits only once both latest values are non-null, and a null on either side clears an output that
 * holds a value. E.g. A=1 gives nothing, then B=2 gives (1,2), then A=null gives null.
 */
fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>) : LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().also {
        var lastA: A? = null
        var lastB: B? = null

        it.addSource(this) { value ->
            if (value == null && it.value != null) {
                it.value = null
            }

            lastA = value

            if (lastA != null && lastB != null) {
                it.value = lastA!! to lastB!!
            }
        }

        it.addSource(b) { value ->
            if (value == null && it.value != null) {
                it.value = null
            }

            lastB = value

            if (lastA != null && lastB != null) {
                it.value = lastA!! to lastB!!
            }
        }
    }
}

fun <A> LiveData<A>.filter(filterPredicate : (A) -> Boolean = { true }) : LiveData<A> {
    return MediatorLiveData<A>().also {
        it.addSource(this) { value ->
            if (filterPredicate(value)) {
                it.value = value
            }
        }
    }
}

fun <A> LiveData<A>.distinctUntilChanged(equalsPredicate : (A, A) -> Boolean = { o1: A, o2: A -> o1 == o2 }) : LiveData<A> {
    return MediatorLiveData<A>().also {
        var firstTime: Boolean = true

        // The first value always passes. Later ones are dropped when both are null, or both are
        // non-null and equalsPredicate holds, so a switch between null and non-null always emits.
        it.addSource(this) { value ->
            if (!firstTime
                    && ((it.value != null && value != null) || (it.value == null && value == null))
                    && (it.value == null || equalsPredicate(it.value!!, value))) {
                return@addSource
            }

            firstTime = false
            it.value = value
        }
    }
}

/**
 * Transforms every time there no updates of input liveData input liveData will be reset to actual value 1 time
 * after [durationMillis] timeout since last update.
 *
 * (basically, input value is treated as infrequently-changed values)
 */
fun <A> LiveData<A>.debounce(durationMillis: Long) : LiveData<A> {
    val mediatorLiveData: MediatorLiveData<A> = MediatorLiveData<A>()

    val handler = Handler(Looper.getMainLooper())
    // Reads the source's value when it fires, so the last update within the quiet period is the
    // one emitted.
    val runnable = Runnable {
        mediatorLiveData.value = value
    }

    mediatorLiveData.addSource(this) {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, durationMillis)
    }

    return mediatorLiveData
}
