/*
 * Turns a ticket-list resource and an optional diff result into one resource that carries both, as
 * an RxJava combining function. Loading, Error and Failure are rebuilt with the same fields under
 * the new payload type.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.TicketVO
import com.meldalor.data.wrapper.DiffWrapper
import com.gojuno.koptional.Optional

import io.reactivex.functions.BiFunction

internal object TicketsViewModelWithdrawalItemsDiffClosure : BiFunction<Resource<List<TicketVO>>, Optional<DiffUtil.DiffResult>, Resource<DiffWrapper<TicketVO>>> {
    override fun apply(operations: Resource<List<TicketVO>>,
                       diffOptional: Optional<DiffUtil.DiffResult>): Resource<DiffWrapper<TicketVO>> {
        return when (operations) {
            is Resource.Success -> {
                // Copies the list so the wrapper holds its own ArrayList.
                val arrayList = ArrayList(operations.data)
                // An empty Optional becomes a null diff.
                val diff = diffOptional.toNullable()
                val wrapper = DiffWrapper(arrayList, diff)
                Resource.Success(wrapper, operations.source)
            }
            is Resource.Loading -> Resource.Loading()
            is Resource.Error -> Resource.Error(operations.errorCode, operations.errorValue, operations.errorMessage)
            is Resource.Failure -> Resource.Failure(operations.throwable)
        }
    }
}
