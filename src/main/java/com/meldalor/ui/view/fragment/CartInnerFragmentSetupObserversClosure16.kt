/*
 * Maps a resource holding a read-only list into one holding a fresh ArrayList, rebuilding each
 * Resource variant from its own fields; Success copies the data and keeps its source, while
 * Loading carries nothing over.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO

import io.reactivex.functions.Function

internal object CartInnerFragmentSetupObserversClosure16 : Function<Resource<out List<CouponItemVO>>, Resource<ArrayList<CouponItemVO>>> {
    override fun apply(resource: Resource<out List<CouponItemVO>>): Resource<ArrayList<CouponItemVO>> {
        // The when has no else branch, so it compiles only while these four variants cover every
        // Resource subtype.
        return when (resource) {
            is Resource.Success -> Resource.Success(ArrayList(resource.data), resource.source)
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(resource.errorCode, resource.errorValue, resource.errorMessage)
            is Resource.Failure -> Resource.Failure(resource.throwable)
        }
    }
}
