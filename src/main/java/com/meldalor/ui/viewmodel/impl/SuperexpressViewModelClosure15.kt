/*
 * Yields true only when the successful session resource holds a SessionInfoVO.Authorized value;
 * any non-Success resource makes the cast throw ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.SessionInfoVO
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure15 : Function<Resource<SessionInfoVO>, Boolean> {
    override fun apply(it: Resource<SessionInfoVO>): Boolean {
        return (it as Resource.Success).data is SessionInfoVO.Authorized
    }
}
