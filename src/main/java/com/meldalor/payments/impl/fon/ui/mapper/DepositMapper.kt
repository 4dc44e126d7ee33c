/*
 * Turns deposit data into UI state: the list of payment facilities in one call and the deposit
 * form screen in another. mapFacilities maps a loading, success or error result to a
 * DepositFacilitiesState, putting favourites first and choosing a problem state from the error
 * code and app variant. mapForm maps the form resource to a list of view objects, with an optional
 * payment alert first. For a loaded form it builds the favourite sums chips from the facility
 * limits and the user's saved sums. The formatter and feature flags are its only state, and
 * neither call depends on the other.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.payments.commons.domain.model.DepositFacility
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.ui.state.DepositFacilitiesState
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.vo.PaymentFacilityUnavailableVO

import java.math.BigDecimal

/**
 * Holds only the currency formatter, used for the sum chip labels and selection checks, and the
 * feature flags, used to choose the unavailable title. It keeps no mutable state, so calls can
 * repeat in any order.
 */
internal class DepositMapper(
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures
) {

    /**
     * Ids in facilitiesWithFavStateSwitchingInProgress mark facilities whose favourite toggle is
     * still pending. appVariant affects only the error branch.
     */
    fun mapFacilities(
        facilitiesInstance: FallibleInstance<List<DepositFacility>>?,
        facilitiesWithFavStateSwitchingInProgress: Set<String>,
        appVariant: AppVariant
    ): DepositFacilitiesState {
        return when (facilitiesInstance) {
            // A null instance means no result has arrived yet, as opposed to a failed one.
            null -> {
                DepositFacilitiesState.Loading
            }
            is FallibleInstance.Success -> {
                // An empty successful list is shown as an error state, with a support button
                // tagged ActionOpenSupport, rather than as an empty list.
                if (facilitiesInstance.instance.isEmpty()) {
                    DepositFacilitiesState.Error(ProblemStateVO(
                        title = IStringVO.Resource(R.string.payment_facilities_empty),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.action_support),
                        tag = PaymentsProblemStateAction.ActionOpenSupport
                    ))
                } else {
                    // false sorts before true, so favourites move to the front, and the stable
                    // sort keeps the original order inside each group. For example, [A, B(fav), C]
                    // becomes [B, A, C].
                    val paymentFacilities = facilitiesInstance.instance.sortedBy { !it.isFavourite }
                    // The selected id comes from the sorted list, so it matches the first card
                    // shown.
                    DepositFacilitiesState.Data(
                        firstFacilityId = paymentFacilities.firstOrNull()?.id,
                        facilities = paymentFacilities
                            .map { facility ->
                                PaymentFacilityVO(
                                    id = facility.id,
                                    name = facility.name,
                                    fee = facility.fee,
                                    logo = facility.logoUrl?.let { logoUrl ->
                                        IImageVO.Url(
                                            url = logoUrl,
                                            placeholder = IImageVO.Resource(
                                                resId = R.drawable.ic_payment_facility_default,
                                                tint = IColorVO.Attribute(R.attr.color_grey_500_100)
                                            ),
                                            fallback = IImageVO.Resource(
                                                resId = R.drawable.ic_payment_facility_default,
                                                tint = IColorVO.Attribute(R.attr.color_grey_500_100)
                                            )
                                        )
                                    },
                                    isSelected = facility.isSelected,
                                    isInactive = facility.isInactive,
                                    isClickable = facility.isClickable,
                                    favouriteState = when {
                                        // This check runs before isFavourite, so a favourite whose
                                        // toggle is in flight shows Switching rather than
                                        // Favourite.
                                        facility.id in facilitiesWithFavStateSwitchingInProgress ->
                                            PaymentFacilityFavouriteState.Switching
                                        facility.isFavourite ->
                                            PaymentFacilityFavouriteState.Favourite
                                        else ->
                                            PaymentFacilityFavouriteState.Normal
                                    }
                                )
                            }
                    )
                }
            }
            is FallibleInstance.Error -> {
                // Only ErrorData.Message carries the code and message checked below. Any other
                // error type gets the generic problem state with retry disabled.
                when (val errorData = facilitiesInstance.errorData) {
                    is ErrorData.Message -> {
                        when {
                            // && binds tighter than ||, so this reads as (code is
                            // DEPOSIT_UNAVAILABLE_ERROR) or (message is null). A null message wins
                            // even when the code is SERVER_ERROR, because this branch is checked
                            // first.
                            errorData.errorCode != null && errorData.errorCode == DEPOSIT_UNAVAILABLE_ERROR ||
                            errorData.errorMessage == null -> {
                                DepositFacilitiesState.Error(ProblemStateVO(
                                    title = if (appFeatures.useBettingTermsV2) {
                                        IStringVO.Resource(R.string.payment_deposit_unavailable_title_2)
                                    } else {
                                        IStringVO.Resource(R.string.payment_deposit_unavailable_title)
                                    },
                                    description = IStringVO.Resource(R.string.empty_contact_support_description),
                                    retryButtonEnabled = true,
                                    retryButtonText = IStringVO.Resource(R.string.action_support),
                                    tag = PaymentsProblemStateAction.ActionOpenSupport
                                ))
                            }
                            // The errorMessage passed as the description below is never null here,
                            // because a null message was caught by the branch above. On variants
                            // other than FON_CY, SERVER_ERROR falls through to the generic else
                            // branch.
                            errorData.errorCode == SERVER_ERROR &&
                            appVariant == AppVariant.FON_CY -> {
                                DepositFacilitiesState.ServerError(
                                    facilitiesInstance.errorData.toProblemStateVO(
                                        description = errorData.errorMessage,
                                        retryButtonEnabled = true,
                                        retryButtonText = IStringVO.Resource(R.string.deposit_server_error_button_text),
                                        tag = PaymentsProblemStateAction.ActionOpenResponsibleGaming
                                    )
                                )
                            }
                            else -> {
                                // A Message error with some other code and a non-null message is
                                // shown through the error's own problem state, with no retry
                                // button.
                                DepositFacilitiesState.Error(
                                    facilitiesInstance.errorData.toProblemStateVO(
                                        retryButtonEnabled = false
                                    )
                                )
                            }
                        }
                    }
                    else -> {
                        DepositFacilitiesState.Error(
                            facilitiesInstance.errorData.toProblemStateVO(
                                retryButtonEnabled = false
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The result is the whole screen content as an ordered list. Error and Failure resources map
     * to the same problem state, with retry disabled.
     */
    fun mapForm(
        form: Resource<DepositForm>,
        paymentAlert: ContentEntry? = null,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        appVariant: AppVariant,
        depositFrom: ProductAnalyticEvent.DepositFrom,
        offerId: String?,
        favSums: List<BigDecimal>?,
        inputValue: BigDecimal?
    ): List<IViewObject> {
        // The alert text is kept only when the entry is valid and its string is present and
        // non-empty. Otherwise no alert view object is made.
        val paymentAlertText = paymentAlert
            ?.takeIf { it.isValid }
            ?.getOptionalString()
            ?.takeIf { it.isNotEmpty() }

        // The alert has a fixed id, so at most one payment alert appears in any list.
        val paymentAlertVO = paymentAlertText?.let { text ->
            AlertVO.Default(
                id = "paymentAlert",
                headerText = null,
                mainText = ICharSequenceVO.Callback {
                    text
                },
                buttonText = null
            )
        }

        return when (form) {
            is Resource.Loading -> {
                // While loading, the list holds only the sponsor loading view, and the payment
                // alert is not shown. Each call asks both providers for their next logo and flag
                // loader.
                listOf(
                    SponsorLoadingVO(
                        sponsorLogo = sponsorLogoProvider.nextLogo,
                        appVariant = appVariant,
                        favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                    )
                )
            }
            is Resource.Success -> {
                when (val data = form.data) {
                    is DepositForm.Data -> {
                        // listOfNotNull drops the alert when it is null, so the form then stands
                        // alone. When present, the alert always comes first.
                        listOfNotNull(
                            paymentAlertVO,
                            DepositFormVO(
                                facilityID = data.facilityID,
                                feeItems = data.feeItems,
                                offerId = offerId,
                                limits = data.limits,
                                dto = data.dto,
                                webViewType = data.webViewType,
                                analyticDepositFrom = depositFrom,
                                favoriteSumsVO = buildFavouriteSumsVO(favSums, data.limits, inputValue)
                            )
                        )
                    }
                    is DepositForm.FormNotFound -> {
                        listOfNotNull(
                            paymentAlertVO,
                            ProblemStateVO(
                                title = IStringVO.Resource(R.string.payment_error_form_not_retrieved),
                                retryButtonEnabled = false
                            )
                        )
                    }
                    is DepositForm.PaymentFacilityUnavailable -> {
                        // Unlike the other branches, this one never includes the payment alert.
                        // Its text comes from the facility-unavailable data, and its button offers
                        // to try again.
                        listOfNotNull(
                            PaymentFacilityUnavailableVO(
                                AlertVO.Default(
                                    id = "alert_PaymentFacilityUnavailable",
                                    headerText = null,
                                    mainText = ICharSequenceVO.Callback(DepositFacilityUnavailableText(data)),
                                    buttonText = IStringVO.Resource(R.string.payments_error_action_try_again)
                                )
                            )
                        )
                    }
                }
            }
            is Resource.Error -> listOfNotNull(
                paymentAlertVO,
                form.getErrorData().toProblemStateVO(retryButtonEnabled = false)
            )
            is Resource.Failure -> listOfNotNull(
                paymentAlertVO,
                form.getErrorData().toProblemStateVO(retryButtonEnabled = false)
            )
        }
    }

    /**
     * Builds a min chip, a max chip and one chip per saved user sum, then merges them into a
     * single list ordered by amount. With no limits and no saved sums, the list is empty.
     */
    private fun buildFavouriteSumsVO(
        favSums: List<BigDecimal>?,
        limits: FacilityDTO.Limits?,
        inputValue: BigDecimal?
    ): FavoriteSumsVO {
        // The lowest min and highest max are taken across all limit items, and null values are
        // skipped. For example, items with min 10 and 20 and max 500 and 1000 give 10 and 1000.
        // With no usable values, the result is null and that chip is omitted.
        val minLimit = limits?.items?.mapNotNull { it.min?.toBigDecimal() }?.minOrNull()
        val maxLimit = limits?.items?.mapNotNull { it?.max?.toBigDecimal() }?.maxOrNull()

        // The min limit is embedded in the chip id, so chips for different limits get different
        // ids.
        val minSumsVO = minLimit?.let { value ->
            listOf(FavoriteSumsItemVO(
                id = "min_sum_$value",
                title = IStringVO.Resource(R.string.payments_favorite_sums_item_title_min),
                value = IStringVO.Callback {
                    currencyFormatter.format(value)
                },
                rawValue = value,
                isEnabled = true,
                isSelected = inputValue?.let {
                    // Selection compares formatted strings rather than BigDecimal values. Input of
                    // 10 and a limit of 10.00 therefore match whenever the formatter renders them
                    // the same.
                    currencyFormatter.format(it)
                } == currencyFormatter.format(minLimit)
            ))
        } ?: emptyList()

        val maxSumsVO = maxLimit?.let { value ->
            listOf(FavoriteSumsItemVO(
                id = "max_sum_$value",
                title = IStringVO.Resource(R.string.payments_favorite_sums_item_title_max),
                value = IStringVO.Callback {
                    currencyFormatter.format(value)
                },
                rawValue = value,
                isEnabled = true,
                isSelected = inputValue?.let {
                    currencyFormatter.format(it)
                } == currencyFormatter.format(maxLimit)
            ))
        } ?: emptyList()

        // A user's sum is available only when it lies within the facility limits (missing limits count as zero)
        val usersSumsVO = favSums?.takeIf { it.isNotEmpty() }
            ?.mapIndexed { index, amount ->
                FavoriteSumsItemVO(
                    id = "user_fav_sum_${index}_${amount}",
                    title = null,
                    value = IStringVO.Callback {
                        // The index in the id keeps duplicate saved amounts distinct, for example
                        // user_fav_sum_0_50 and user_fav_sum_1_50.
                        currencyFormatter.format(amount)
                    },
                    rawValue = amount,
                    isEnabled = amount >= (minLimit ?: BigDecimal("0.0")) && amount <= (maxLimit ?: BigDecimal("0.0")),
                    isSelected = inputValue?.let {
                        currencyFormatter.format(it)
                    } == currencyFormatter.format(amount)
                )
            } ?: emptyList()

        // Ordering is by rawValue across all three groups. Min 10, saved sums 50 and 5, and max
        // 1000 give 5, 10, 50, 1000. On equal amounts, the stable sort keeps the min, user, max
        // order.
        val sortedSums = (minSumsVO + usersSumsVO + maxSumsVO).sortedBy {
            it.rawValue
        }

        return FavoriteSumsVO(
            sums = sortedSums
        )
    }

    private companion object {
        /**
         * These codes are compared only with errorCode from ErrorData.Message in mapFacilities.
         */
        const val DEPOSIT_UNAVAILABLE_ERROR = 101
        const val SERVER_ERROR = 505
    }
}
