/*
 * Turns repository Resource results into deposit-screen UI state. mapFacilities builds a
 * DepositFacilitiesState from the facility list, and mapForm turns a form result into a list of
 * view objects. Each Resource variant is handled separately. Every error becomes a ProblemStateVO
 * whose message is resolved from a Context only when it is shown.
 */
package com.meldalor.payments.ui.mapper

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositFacility
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.payments.ui.holder.DepositFacilityVO
import com.meldalor.payments.ui.holder.DepositFormVO
import com.meldalor.payments.ui.vo.DepositFacilitiesState
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO

object DepositMapper {

    /**
     * The set holds ids of facilities whose favourite toggle is still pending. The state is
     * rebuilt from both inputs on each call.
     */
    fun mapFacilities(
        facilities: Resource<List<DepositFacility>>,
        facilitiesWithFavStateSwitchingInProgress: Set<String>
    ): DepositFacilitiesState {
        // Error and Failure give the same compact binoculars problem state. They differ only in
        // how the error data is read: the Failure branch reads the errorData property, while the
        // Error branch calls getErrorData().
        return when (facilities) {
            is Resource.Loading -> DepositFacilitiesState.Loading

            is Resource.Success -> {
                // An empty success list gets its own state rather than Data with no items.
                if (facilities.data.isEmpty()) {
                    DepositFacilitiesState.NoFacilitiesAvailable
                } else {
                    // Taken from the first facility in list order, so ids [a, b] give the selected
                    // id a.
                    val selectedId = facilities.data.firstOrNull()?.id

                    // Keeps the input order, and name, logo, fee and selection pass straight
                    // through to the VO.
                    val facilitiesVO = facilities.data.map { facility: DepositFacility ->
                        DepositFacilityVO(
                            id = facility.id,
                            name = facility.name,
                            imageUrl = facility.logoUrl,
                            fee = facility.fee,
                            isMobileOnly = facility.isInactive,
                            isSelected = facility.isSelected,
                            favouriteState =
                            if (facilitiesWithFavStateSwitchingInProgress.contains(facility.id)) {
                                // A pending switch takes priority over the stored flag, so a
                                // favourite facility whose id is in the set shows Switching rather
                                // than Favourite.
                                PaymentFacilityFavouriteStateVO.Switching
                            } else if (facility.isFavourite) {
                                PaymentFacilityFavouriteStateVO.Favourite
                            } else {
                                PaymentFacilityFavouriteStateVO.Normal
                            }
                        )
                    }

                    DepositFacilitiesState.Data(selectedId, facilitiesVO)
                }
            }

            is Resource.Failure -> DepositFacilitiesState.Error(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    message = StringVO.Callback { context ->
                        facilities.errorData.getUiDescription(context)
                    },
                    isCompact = true
                )
            )

            is Resource.Error -> DepositFacilitiesState.Error(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    message = StringVO.Callback { context ->
                        facilities.getErrorData().getUiDescription(context)
                    },
                    isCompact = true
                )
            )
        }
    }

    fun mapForm(form: Resource<out DepositForm>, isTablet: Boolean): List<IViewObject> {
        // Each branch yields exactly one item: a loading marker, the form VO, or a full-size
        // problem state when the form is not found or loading fails.
        return when (form) {
            is Resource.Loading -> listOf(LoadingVO)
            is Resource.Success -> when (form.data) {
                is DepositForm.Data -> listOf(DepositFormVO(form.data.limits, form.data.dto))
                is DepositForm.FormNotFound -> listOf(
                    ProblemStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                        message = StringVO.Resource(R.string.payment_error_form_not_retrieved),
                        isCompact = false
                    )
                )
            }
            is Resource.Error -> listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    message = StringVO.Callback { context ->
                        form.getErrorData().getUiDescription(context)
                    },
                    isCompact = false
                )
            )

            is Resource.Failure -> listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                    message = StringVO.Callback { context ->
                        form.errorData.getUiDescription(context)
                    },
                    isCompact = false
                )
            )

        }
    }
}
