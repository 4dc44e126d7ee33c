/*
 * Converts Resource-wrapped withdrawal results from the domain layer into view state for the
 * payment screens. mapFacilities turns the facility list into a WithdrawalFacilitiesState and
 * overlays favourite toggles that the caller tracks as a set of facility ids still in progress.
 * mapForm turns a withdrawal form result into a list of view objects. Neither method holds state,
 * and each builds new objects from its arguments, so a caller can run them again for every new
 * Resource or change to the in-progress set.
 */
package com.meldalor.payments.ui.mapper

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.WithdrawalFacility
import com.meldalor.payments.domain.model.WithdrawalForm
import com.meldalor.payments.ui.holder.DepositRequiredVO
import com.meldalor.payments.ui.holder.WithdrawalFacilityVO
import com.meldalor.payments.ui.holder.WithdrawalFormVO
import com.meldalor.payments.ui.vo.PaymentFacilityFavouriteStateVO
import com.meldalor.payments.ui.vo.WithdrawalFacilitiesState

object WithdrawalMapper {

    /**
     * Loading maps straight to the Loading state. Error and Failure both become an Error state
     * with the same image and a retry prompt, and differ only in how the error data is read. A
     * successful but empty list becomes NoFacilitiesAvailable.
     */
    fun mapFacilities(
        facilities: Resource<List<WithdrawalFacility>>,
        facilitiesWithFavStateSwitchingInProgress: Set<String>
    ): WithdrawalFacilitiesState {
        return when (facilities) {
            is Resource.Loading -> WithdrawalFacilitiesState.Loading
            is Resource.Error -> WithdrawalFacilitiesState.Error(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback {
                        // The message is built only when the callback runs, from the argument it
                        // is given, not when the state object is created.
                        facilities.getErrorData().getUiDescription(it)
                    },
                    isRetryNecessary = true
                )
            )
            is Resource.Failure -> WithdrawalFacilitiesState.Error(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback {
                        facilities.errorData.getUiDescription(it)
                    },
                    isRetryNecessary = true
                )
            )
            is Resource.Success -> {
                if (facilities.data.isEmpty()) {
                    WithdrawalFacilitiesState.NoFacilitiesAvailable
                } else {
                    // The first facility's id is the initial selection, whatever each item's own
                    // isSelected flag says. The list is non-empty here, so the safe call always
                    // reaches a real element.
                    WithdrawalFacilitiesState.Data(
                        initiallySelectedFacilityID = facilities.data.firstOrNull()?.id,
                        facilities = facilities.data.map { vo ->
                            WithdrawalFacilityVO(
                                id = vo.id,
                                name = vo.name,
                                logoUrl = vo.logoUrl,
                                fee = vo.fee,
                                isInactive = vo.isInactive,
                                isSelected = vo.isSelected,
                                favouriteState = if (vo.id in facilitiesWithFavStateSwitchingInProgress) {
                                    // An id in the in-progress set shows Switching whatever
                                    // isFavourite says. With the set {"7"}, facility 7 renders
                                    // Switching even if marked favourite, while facility 8 falls
                                    // through to Favourite or Normal.
                                    PaymentFacilityFavouriteStateVO.Switching
                                } else {
                                    if (vo.isFavourite) {
                                        PaymentFacilityFavouriteStateVO.Favourite
                                    } else {
                                        PaymentFacilityFavouriteStateVO.Normal
                                    }
                                }
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Always returns a one-element list. Unlike mapFacilities, the error states here set
     * isRetryNecessary to false, and Loading yields the shared LoadingVO.
     */
    fun mapForm(
        form: Resource<WithdrawalForm>,
        isTablet: Boolean
    ): List<IViewObject> {
        return when (form) {
            is Resource.Loading -> listOf(LoadingVO)
            is Resource.Error -> listOf(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback {
                        form.getErrorData().getUiDescription(it)
                    },
                    isRetryNecessary = false
                )
            )
            is Resource.Failure -> listOf(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback {
                        form.errorData.getUiDescription(it)
                    },
                    isRetryNecessary = false
                )
            )
            is Resource.Success -> {
                // FormNotFound gets a fixed string resource. DepositRequired passes on the
                // withdrawal facility id and the deposit facility id to redirect to. Data hands
                // limits and dto to the view object unchanged.
                when (form.data) {
                    is WithdrawalForm.FormNotFound ->
                        listOf(
                            ProblemStateVO(
                                ImageVO.Attribute(R.attr.empty_state_binoculars),
                                StringVO.Resource(R.string.payment_error_form_not_retrieved),
                                isRetryNecessary = false
                            )
                        )
                    is WithdrawalForm.DepositRequired ->
                        listOf(
                            DepositRequiredVO(
                                withdrawalFacilityID = form.data.withdrawalFacilityID,
                                redirectDepositFacilityID = form.data.redirectDepositFacilityID
                            )
                        )
                    is WithdrawalForm.Data ->
                        listOf(
                            WithdrawalFormVO(
                                limits = form.data.limits,
                                dto = form.data.dto
                            )
                        )
                }
            }
        }
    }
}
