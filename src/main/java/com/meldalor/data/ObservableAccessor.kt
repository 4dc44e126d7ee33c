/*
 * Extends Accessor with an Observable stream of the accessed value.
 */
package com.meldalor.data

import io.reactivex.Observable

interface ObservableAccessor<T> : Accessor<T> {
    val observable: Observable<T>
}
