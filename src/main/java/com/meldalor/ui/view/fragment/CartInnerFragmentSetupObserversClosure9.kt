package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO

import io.reactivex.functions.Function

/**
 * Maps a resource to a key; non-success states yield their hash code instead of data.
 */
internal object CartInnerFragmentSetupObserversClosure9 : Function<Resource<LimitsVO>, java.io.Serializable> {
    override fun apply(resource: Resource<LimitsVO>): java.io.Serializable {
        // Falls back to the resource's hash code when there is no limits data
        return (resource as? Resource.Success?)?.data ?: resource.hashCode()
    }
}
