/*
 * Lets a stream of bet-list resources pass only when it is a Success; every other Resource state
 * is dropped.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ProfileBetVO

import io.reactivex.functions.Predicate

/**
 * Предикат, который пропускает только успешно загруженные ставки
 */
internal object ProfileBetViewModelOperationsDiffClosure : Predicate<Resource<List<ProfileBetVO>>> {
    override fun test(it: Resource<List<ProfileBetVO>>) = it is Resource.Success
}
