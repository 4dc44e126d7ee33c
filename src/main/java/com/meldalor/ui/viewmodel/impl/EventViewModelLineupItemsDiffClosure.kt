/*
 * Lets only Success lineup resources through, dropping Loading, Error and Failure, so a later cast
 * to Success holds for everything that passes.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineupItemVO

import io.reactivex.functions.Predicate

internal object EventViewModelLineupItemsDiffClosure : Predicate<Resource<out List<LineupItemVO>>> {

            override fun test(it: Resource<out List<LineupItemVO>>): Boolean {
                return it is Resource.Success
            }

        }
