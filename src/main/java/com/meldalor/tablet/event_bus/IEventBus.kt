/*
 * Declares an untyped RxJava Observable and Consumer pair for events.
 */
package com.meldalor.tablet.event_bus

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface IEventBus {
    val observable: Observable<Any>
    val consumer: Consumer<Any>
}
