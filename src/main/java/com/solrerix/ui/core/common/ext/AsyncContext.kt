/*
 * Holds a T only through a weak reference, so this wrapper does not keep it alive.
 */
package com.solrerix.ui.core.common.ext

import java.lang.ref.WeakReference

class AsyncContext<T : Any>(
    val weakRef: WeakReference<T>
)
