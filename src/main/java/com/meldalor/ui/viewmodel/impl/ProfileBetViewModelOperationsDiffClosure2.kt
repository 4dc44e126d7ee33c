/*
 * Pulls the list of bet models out of a resource that is already known to be a Success.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ProfileBetVO

import io.reactivex.functions.Function

/**
 * Маппер для получения моделей ставок из успешного результата
 */
internal object ProfileBetViewModelOperationsDiffClosure2 : Function<Resource<List<ProfileBetVO>>, List<ProfileBetVO>> {
    /**
     * The cast is unchecked, so this must run after the Success-only predicate, or any other state
     * fails the cast.
     */
    override fun apply(it: Resource<List<ProfileBetVO>>): List<ProfileBetVO> = (it as Resource.Success).data
}
