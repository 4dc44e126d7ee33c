/*
 * Passes typed AbstractStateData subclass instances to a listener through requestNext.
 */
package com.meldalor.process.commons.domain.handle

import com.meldalor.process.commons.domain.AbstractStateData

interface StateCallback<T : AbstractStateData> {
    fun requestNext(data: T)
}
