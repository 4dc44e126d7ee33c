/*
 * Unwraps a Success lineup resource to its item list. The cast throws ClassCastException for any
 * other state, so this must run after a Success-only filter.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineupItemVO

import io.reactivex.functions.Function

internal object EventViewModelLineupItemsDiffClosure2 : Function<Resource<out List<LineupItemVO>>, List<LineupItemVO>> {

        override fun apply(t: Resource<out List<LineupItemVO>>): List<LineupItemVO> {
            return (t as Resource.Success).data
        }

    }
