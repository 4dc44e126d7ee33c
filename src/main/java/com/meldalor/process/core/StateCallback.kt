/*
 * Callback that passes state data of type T to requestNext.
 */
package com.meldalor.process.core

import com.meldalor.process.commons.domain.AbstractStateData

interface StateCallback<T : AbstractStateData> {

    fun requestNext(data: T)
}
