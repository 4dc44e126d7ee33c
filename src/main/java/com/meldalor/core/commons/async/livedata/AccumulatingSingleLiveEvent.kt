package com.meldalor.core.commons.async.livedata

/**
 * This implementation accumulate items with several calls of setValue
 */
class AccumulatingSingleLiveEvent<T> : SingleLiveEvent<List<T>?>() {

    override fun setValue(t: List<T>?) {
        // Appends only while an undelivered event is pending, so [a] then [b] before delivery
        // arrives as [a, b].
        if (pending.get() && value != null && t != null) {
            super.setValue(value!! + t)
        } else {
            super.setValue(t)
        }
    }

}
