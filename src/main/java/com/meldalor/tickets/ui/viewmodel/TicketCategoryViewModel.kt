/*
 * Loads the ticket themes for one category from the customer support handle and publishes them as
 * a TicketCategoryStateVO. The state starts as a single loading row, and construction immediately
 * starts a load; reloadData repeats it for the same payload category. Each response becomes a
 * Resource according to its error code. mapResponse then turns that Resource into category rows
 * with dividers, an inline ticket form, or a problem item with retry enabled. The request and the
 * mapping run on the io scheduler, the result is applied on the ui scheduler, and each
 * subscription is added to rx.disposables.
 */
package com.meldalor.tickets.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.customer_support.response.TicketCatalogResponse
import com.meldalor.tickets.ui.data.TicketCategoryPayload
import com.meldalor.tickets.ui.holder.TicketCategoryVO
import com.meldalor.tickets.ui.vo.TicketCategoryStateVO
import io.reactivex.rxkotlin.addTo

class TicketCategoryViewModel(
    rx: RxEnvironment,
    override val isTablet: Boolean,
    private val customerSupportHandle: CustomerSupportHandle,
    private val payload: TicketCategoryPayload
) : BaseViewModelOld(rx = rx), ITicketCategoryViewModel {

    /**
     * Seeded with a loading row so the screen has content before the first response. Later results
     * replace the whole value rather than appending to it.
     */
    override val ticketCategoryState: MutableLiveData<TicketCategoryStateVO> =
        MutableLiveData(TicketCategoryStateVO.Items(listOf(LoadingVO)))

    /**
     * The load starts at construction, so ticketCategoryState must be declared above this block:
     * Kotlin runs property initialisers and init blocks in declaration order, and the subscription
     * assigns to that property.
     */
    init {
        reloadData()
    }

    override fun reloadData() {
        loadDataByCategoryId(payload.categoryId)
    }

    /**
     * subjectId is passed to themes unchanged, so a null category id reaches the handle as null.
     */
    private fun loadDataByCategoryId(subjectId: String?) {
        customerSupportHandle
            .themes(subjectId)
            .map { response ->
                // A non-zero error code from the agent is treated as an error resource
                val resource: Resource<TicketCatalogResponse> = if (response.errorCode == 0) {
                    Resource.Success(response, Resource.Source.ACTIVE)
                } else {
                    Resource.Error(response.errorCode, response.errorValue, response.errorMessage)
                }
                resource.mapResponse()
            }
            .subscribeOn(rx.ioScheduler)
            .observeOn(rx.uiScheduler)
            .subscribe(
                {
                    ticketCategoryState.value = it
                },
                {
                    ticketCategoryState.value = TicketCategoryStateVO.Items(
                        listOf(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                description = StringVO.Callback { context ->
                                    ErrorData.fromException(it).getUiDescription(context)
                                },
                                retryButtonEnabled = true
                            )
                        )
                    )
                }
            )
            .addTo(rx.disposables)
    }

    /**
     * Loading gives a loading row, and Success chooses between category rows and a form. Error and
     * Failure both give an identical problem item whose description is resolved lazily from the
     * resource's error data.
     */
    private fun Resource<out TicketCatalogResponse>.mapResponse(): TicketCategoryStateVO {
        return when (this) {
            is Resource.Loading -> {
                TicketCategoryStateVO.Items(listOf(LoadingVO))
            }
            is Resource.Success -> {
                // A response that carries a form is shown directly as that form; a response
                // without a form shows its types as selectable rows.
                when(data.form) {
                    null -> TicketCategoryStateVO.Items(
                        data.types.mapIndexed { index, type ->
                            val isLast = index == data.types.lastIndex
                            listOfNotNull(
                                TicketCategoryVO(
                                    type.id,
                                    StringVO.Plain(type.name)
                                ),
                                if (isLast) DividerVO.getDivider(
                                    id = "cat_divider",
                                    height = SizeVO.Dip(dip = 1),
                                    color = ColorVO.Attribute(attrResId = R.attr.color_500_a20),
                                    bgColor = ColorVO.Attribute(attrResId = R.attr.color_100)
                                ) else DividerVO.getDivider(
                                    id = "cat_divider",
                                    height = SizeVO.Dip(dip = 1),
                                    color = ColorVO.Attribute(attrResId = R.attr.color_500_a20),
                                    marginStartEnd = SizeVO.Dip(dip = 16),
                                    bgColor = ColorVO.Attribute(attrResId = R.attr.color_100)
                                )
                            )
                        }.flatten()
                    )
                    else -> TicketCategoryStateVO.TicketForm(data.id!!, data.form!!, data.name ?: "")
                }
            }
            is Resource.Error -> {
                TicketCategoryStateVO.Items(
                    listOf(
                        ProblemStateVO(
                            image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                            description = StringVO.Callback { context ->
                                getErrorData().getUiDescription(
                                    context
                                )
                            },
                            retryButtonEnabled = true
                        )
                    )
                )
            }
            is Resource.Failure -> {
                TicketCategoryStateVO.Items(
                    listOf(
                        ProblemStateVO(
                            image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                            description = StringVO.Callback { context ->
                                getErrorData().getUiDescription(
                                    context
                                )
                            },
                            retryButtonEnabled = true
                        )
                    )
                )
            }
        }
    }

}
