/*
 * Pairs each bet-list resource with an optional DiffUtil result and turns it into a resource of
 * DiffWrapper, keeping its state.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.data.wrapper.DiffWrapper
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

/**
 * Комбайнер для объединения списка ставок и результата его сравнения с предыдущим значением
 */
internal object ProfileBetViewModelOperationsWithDiffClosure : BiFunction<Resource<List<ProfileBetVO>>, Optional<DiffUtil.DiffResult>, Resource<DiffWrapper<ProfileBetVO>>> {
    override fun apply(operations: Resource<List<ProfileBetVO>>, diffOptional: Optional<DiffUtil.DiffResult>): Resource<DiffWrapper<ProfileBetVO>> {
        // On Success the list is copied into a new ArrayList, an empty Optional becomes a null
        // diff, and the source is kept; other states are rebuilt with their own fields only
        // because their data type changes.
        return when (operations) {
            is Resource.Success -> Resource.Success(DiffWrapper(ArrayList(operations.data), diffOptional.toNullable()), operations.source)
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(operations.errorCode, operations.errorValue, operations.errorMessage)
            is Resource.Failure -> Resource.Failure(operations.throwable)
        }
    }
}
