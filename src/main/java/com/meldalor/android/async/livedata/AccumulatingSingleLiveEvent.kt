package com.meldalor.android.async.livedata

/** A [SingleLiveEvent] that accumulates all values that were set while the previous value was still pending delivery. */
class AccumulatingSingleLiveEvent<T> : SingleLiveEvent<List<T>>() {

    /**
     * While an earlier list is still undelivered the new items are appended to it, e.g. pending
     * [a] then setValue([b]) delivers [a, b]; a null on either side replaces the value.
     */
    override fun setValue(t: List<T>?) {
        val currentValue = value
        if (pending.get() && currentValue != null && t != null) {
            super.setValue(currentValue + t)
        } else {
            super.setValue(t)
        }
    }
}
