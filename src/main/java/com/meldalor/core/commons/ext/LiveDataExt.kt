/*
 * LiveData helper extensions: map and switchMap delegate to Transformations, while combineLatest,
 * distinctUntilChanged, filter and debounce each wrap the source in a MediatorLiveData whose
 * observer decides what to forward. MediatorLiveData observes its sources only while it has active
 * observers, and its value is set from main-thread callbacks.
 */
package com.meldalor.core.commons.ext

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

/**
 * Skips the assignment when equal, so observers are not notified of a repeated value; assigning
 * value requires the main thread.
 */
fun <A> MutableLiveData<A>.setValueIfChanged(newValue: A) {
    if (value != newValue) {
        value = newValue
    }
}

fun <A, B> LiveData<A>.map(mapFunction: (A) -> B): LiveData<B> =
    Transformations.map(this, mapFunction)

fun <A, B> LiveData<A>.switchMap(switchMapFunction: (A) -> LiveData<B>): LiveData<B> =
    Transformations.switchMap(this, switchMapFunction)

fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val data = MediatorLiveData<Pair<A, B>>()

    // Latest values from each source, kept across callbacks; a pair is emitted only while both are
    // non-null.
    var lastA: A? = null
    var lastB: B? = null

    // When either source emits null, the combined value is cleared to null and nothing more is
    // emitted until that source is non-null again; e.g. A=1, B=2 emits (1, 2), then B=null emits
    // null.
    data.addSource(this) { element ->
        if (element === null && data.value !== null) { // To reset state
            data.value = null
        }
        lastA = element

        if (lastA !== null && lastB !== null) {
            data.value = Pair(lastA!!, lastB!!)
        }
    }

    data.addSource(b) { element ->
        if (element === null && data.value !== null) { // To reset state
            data.value = null
        }
        lastB = element

        if (lastA !== null && lastB !== null) {
            data.value = Pair(lastA!!, lastB!!)
        }
    }

    return data
}

fun <A> LiveData<A>.distinctUntilChanged(equalsPredicate: (A, A) -> Boolean = { a, b -> a == b }): LiveData<A> {
    val data = MediatorLiveData<A>()
    data.addSource(this, object : Observer<A> {
        // Lets the very first value through even when it is null.
        var firstTime = true
        override fun onChanged(currentValue: A) {
            val previousValue = data.value
            // Compares with the last forwarded value, not the last source value: after the first
            // emission, only null→non-null or unequal non-null values pass, so 1, null, 1 emits
            // just 1.
            if (firstTime || previousValue === null && currentValue !== null || previousValue !== null && currentValue !== null && !equalsPredicate(previousValue, currentValue!!)) {
                firstTime = false
                data.value = currentValue
            }
        }
    })

    return data
}

/**
 * Values failing the predicate are dropped, so the result keeps its last passing value; the
 * default predicate forwards everything.
 */
fun <A> LiveData<A>.filter(filterPredicate: (A) -> Boolean = { true }): LiveData<A> {
    val data = MediatorLiveData<A>()
    data.addSource(this) {
        if (filterPredicate(it)) data.value = it
    }
    return data
}

fun <A> LiveData<A>.debounce(durationMillis: Long): LiveData<A> {
    val data = MediatorLiveData<A>()

    val handler = Handler(Looper.getMainLooper())
    // The runnable reads the source's current value when it fires, not the value that triggered
    // it; e.g. "a" at 0 ms and "b" at 100 ms with a 300 ms duration emit only "b" at 400 ms.
    val runnable = Runnable { data.value = value }

    data.addSource(this) {
        // Cancelling the pending emission restarts the quiet period on every new value.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, durationMillis)
    }

    return data
}
