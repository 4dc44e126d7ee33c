/*
 * Passes a lineup resource only when it is a Success whose source is ACTIVE. Loading, Error,
 * Failure and Success results from any other source are rejected.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventLineupVO

import io.reactivex.functions.Predicate

internal object EventViewModelLineupClockObservableClosure : Predicate<Resource<EventLineupVO>> {

            override fun test(it: Resource<EventLineupVO>): Boolean {
                return it is Resource.Success && it.source == Resource.Source.ACTIVE
            }

        }
