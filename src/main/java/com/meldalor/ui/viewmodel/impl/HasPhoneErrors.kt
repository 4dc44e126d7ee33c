/*
 * Turns a list of phone validation errors into a flag, true when non-empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO

import io.reactivex.functions.Function

internal object HasPhoneErrors : Function<List<ViewErrorVO>, Boolean> {
    override fun apply(errors: List<ViewErrorVO>): Boolean
        = errors.isNotEmpty()
}
