package com.meldalor.android.extension

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations

/**
 * Skips setValue when the new value equals the current one. Like setValue, this must run on the
 * main thread.
 */
fun <A> MutableLiveData<A>.setValueIfChanged(newValue: A) {
	if (this.value != newValue) {
		value = newValue
	}
}

fun <A, B> LiveData<A>.map(mapFunction: (A) -> B): LiveData<B> =
	Transformations.map(this) { mapFunction(it) }

/**
 * Emits a pair only once both sources have produced a non-null value. A null from either source
 * clears the output to null until both are non-null again.
 */
fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
	val data = MediatorLiveData<Pair<A, B>>()
	var lastA: A? = null
	var lastB: B? = null

	fun update() = lastA?.let { a ->
		lastB?.let { b -> data.value = a to b }
	}

	data.addSource(this) {
		if (it == null && data.value != null) {
			data.value = null
		}

		lastA = it

		update()
	}
	data.addSource(b) {
		if (it == null && data.value != null) {
			data.value = null
		}

		lastB = it

		update()
	}

	return data
}

/**
 * Returns a [LiveData] which emits only one emission for consecutive emissions with the same value.
 *
 * Generally similar to [Flowable.distinctUntilChanged] and [Observable.distinctUntilChanged]
 * operators, but compares emissions with [equalsPredicate]. It only compares each
 * emission with the previously emitted value (and always propagates the first item).
 */
fun <A> LiveData<A>.distinctUntilChanged(equalsPredicate: (A, A) -> Boolean = { a, b -> a == b }): LiveData<A> {
	val mediator = MediatorLiveData<A>()
	// The first emission always passes through, even if it is null. Later emissions pass only when
	// they differ from the mediator's current value by equalsPredicate.
	mediator.addSource(this, object : Observer<A> {
		var firstTime = true

		override fun onChanged(currentValue: A?) {
			val previousValue = mediator.value
			if (firstTime
				|| previousValue == null && currentValue != null
				|| previousValue != null && (currentValue == null || !equalsPredicate(previousValue, currentValue))
			) {
				firstTime = false
				mediator.value = currentValue
			}
		}
	})

	return mediator
}

/**
 * At firing time it emits the source's latest value, not the value that scheduled the timer. Each
 * new emission restarts the delay on the main looper. Emissions happen only while the result is
 * observed.
 */
fun <A> LiveData<A>.debounce(durationMillis: Long): LiveData<A> {
	val data = MediatorLiveData<A>()
	val handler = Handler(Looper.getMainLooper())
	val runnable = Runnable {
		data.value = value
	}

	data.addSource(this) {
		handler.removeCallbacks(runnable)
		handler.postDelayed(runnable, durationMillis)
	}

	return data
}
