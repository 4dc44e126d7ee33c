/*
 * Property delegate that holds its value only through a WeakReference, so reads return null once
 * the value is garbage collected.
 */
package com.meldalor.utils

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakRefHolder<T>(private var _value: WeakReference<T?>) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return _value.get()
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        _value = WeakReference<T?>(value)
    }
}
