/*
 * Loads customer-support themes for a subject and publishes the outcome through a relay as one
 * ResponseData value. A response with a form becomes TicketForm, otherwise the error code decides
 * between a success list of categories and a Resource.Error, and a failed request becomes
 * ResponseData.Error.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.TicketCategoryVO
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.form.model.Form
import com.meldalor.ui.viewmodel.contract.ITicketCategoryViewModel
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import java.io.Serializable

class TicketCategoryViewModel(
    rx: RxEnvironment,
    private val customerSupportHandle: CustomerSupportHandle
) : BaseLoadableViewModel(rx), ITicketCategoryViewModel {

    /**
     * BehaviorRelay replays its latest value, so a view subscribing after loadData finishes still
     * gets the result; relays never emit errors, so failures travel as ResponseData.Error values.
     */
    private val categoriesRelay: BehaviorRelay<ResponseData> = BehaviorRelay.create()

    override val categories: Observable<ResponseData> get() = categoriesRelay

    /**
     * A present form takes precedence over the error code, and a form whose response has no id
     * throws IllegalStateException from error().
     */
    override fun loadData(subjectId: String?) {
        customerSupportHandle.themes(subjectId)
            .runAsync({ response ->
                categoriesRelay.accept(
                    response.form?.let { form ->
                        ResponseData.TicketForm(
                            response.id ?: error("No id for mainData"),
                            form,
                            ITicketViewModel.Type.GENERAL
                        )
                    } ?: ResponseData.Categories(
                        when (response.errorCode) {
                            // Error code 0 maps every type through TicketCategoryVO.fromData, with
                            // an empty list giving an empty success; any other code, e.g. 3,
                            // yields Resource.Error carrying the response's code, value and
                            // message.
                            0 ->
                                Resource.Success(
                                    response.types.map { TicketCategoryVO.fromData(it) },
                                    Resource.Source.ACTIVE
                                )
                            else -> Resource.Error<List<TicketCategoryVO>>(
                                response.errorCode,
                                response.errorValue,
                                response.errorMessage
                            )
                        }
                    )
                )
            },
                {
                    categoriesRelay.accept(ResponseData.Error(Resource.Failure(it)))
                })
    }

    sealed class ResponseData : Serializable {
        data class TicketForm(
            val subjectId: String,
            val form: Form,
            val type: ITicketViewModel.Type
        ) : ResponseData()

        data class Categories(
            val data: Resource<List<TicketCategoryVO>>
        ) : ResponseData()

        class Error(
            val throwable: Resource.Failure<Throwable>
        ) : ResponseData()
    }
}
