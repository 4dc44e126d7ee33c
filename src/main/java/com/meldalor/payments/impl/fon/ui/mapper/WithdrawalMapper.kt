/*
 * Maps withdrawal data into screen state and view objects. mapFacilities turns a facility
 * Resource, the user's balance and the ids whose favourite toggle is in flight into a
 * WithdrawalFacilitiesState, picking a problem screen from the error code and balance. mapForm
 * turns a form Resource into the list of view objects for the form screen, putting an optional
 * payment alert first in most branches. For a ready form it calls buildFavouriteSumsVO, which
 * builds quick-sum chips from the limits, the saved sums and the current input. The mapper keeps
 * no mutable state, so calls are independent; useBettingTermsV2 picks between the "_2" and plain
 * string resources wherever both exist.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.impl.fon.ext.toProblemStateVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.sponsorlogo.provider.ISponsorLogoProvider
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.feature.favoriteteam.api.ui.data.IFavoriteFlagLoaderProvider
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsItemVO
import com.meldalor.form.impl.fon.sdklegacy.model.FavoriteSumsVO
import com.meldalor.payments.commons.domain.model.WithdrawalFacility
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.payments.commons.ui.state.PaymentFacilityFavouriteState
import com.meldalor.payments.commons.ui.state.WithdrawalFacilitiesState
import com.meldalor.payments.commons.ui.vo.PaymentFacilityVO
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.data.PaymentsProblemStateAction
import com.meldalor.payments.impl.fon.ui.holder.WithdrawalFormVO
import com.meldalor.payments.impl.fon.ui.vo.DepositRequiredVO
import com.meldalor.payments.impl.fon.ui.vo.PaymentFacilityUnavailableVO
import com.meldalor.tickets.commons.network.support.data.LimitDTO
import java.math.BigDecimal

/**
 * Holds only its injected dependencies; appMetaInfo supplies the app variant used both for the
 * identification check and for the sponsor loading view.
 */
class WithdrawalMapper(
    private val appMetaInfo: IAppMetaInfo,
    private val currencyFormatter: ICurrencyFormatter,
    internal val appFeatures: IAppFeatures
) {
    /**
     * Compared with the errorCode of an ErrorData.Message; the problem screen it leads to depends
     * on the balance.
     */
    private val WITHDRAWAL_UNAVAILABLE_ERROR = 101
    /**
     * Matched only when the app variant is FON_FB; on other variants these codes fall through to
     * the generic error branch.
     */
    private val CODE_NOT_VERIFIED_ERRORS = listOf(408, 501)

    /**
     * Loading and Failure map directly, Error is split by app variant, error code and balance, and
     * Success becomes either an empty-list problem screen or the facility list.
     */
    fun mapFacilities(
        facilities: Resource<List<WithdrawalFacility>>,
        facilitiesWithFavStateSwitchingInProgress: Set<String>,
        balance: Balance
    ): WithdrawalFacilitiesState {
        return when (facilities) {
            is Resource.Loading -> WithdrawalFacilitiesState.Loading
            is Resource.Failure -> {
                // A Failure always gets the generic problem state built from its error data, with
                // no code checks.
                val error = facilities.getErrorData().toProblemStateVO()
                WithdrawalFacilitiesState.Error(error)
            }
            is Resource.Error -> {
                val errorData = facilities.getErrorData()
                // This check runs before the code-101 check, so on FON_FB a 408 or 501 always
                // opens identification (ActionOpenIdent); a non-Message error never matches.
                if (appMetaInfo.appVariant == AppVariant.FON_FB && errorData is ErrorData.Message && errorData.errorCode in CODE_NOT_VERIFIED_ERRORS) {
                    WithdrawalFacilitiesState.Error(
                        ProblemStateVO(
                            title = if (appFeatures.useBettingTermsV2) IStringVO.Resource(
                                R.string.rd_withdraw_in_unavailable_2) else IStringVO.Resource(R.string.rd_withdraw_in_unavailable),
                            description = IStringVO.Resource(R.string.withdraw_restriction_initial_text),
                            retryButtonEnabled = true,
                            retryButtonText = IStringVO.Resource(R.string.withdraw_restriction_initial_btn),
                            tag = PaymentsProblemStateAction.ActionOpenIdent
                        )
                    )
                } else if ((errorData as? ErrorData.Message)?.errorCode == WITHDRAWAL_UNAVAILABLE_ERROR) {
                    // For code 101 the balance picks the action: an available zero balance offers
                    // a deposit, while any other available amount or an unavailable balance sends
                    // the user to support.
                    when (balance) {
                        is Balance.Available -> {
                            // For example, an available balance of 0 gets the low-balance screen
                            // tagged ActionOpenDeposit, while 50 gets the support screen below.
                            if (balance.monetary.value.isZero()) {
                                WithdrawalFacilitiesState.Error(
                                    ProblemStateVO(
                                        title = IStringVO.Resource(R.string.payment_withdraw_low_balance),
                                        description = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.payment_withdraw_low_balance_description_2) else IStringVO.Resource(R.string.payment_withdraw_low_balance_description),
                                        retryButtonEnabled = true,
                                        retryButtonText = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.make_deposit_2) else IStringVO.Resource(R.string.make_deposit),
                                        tag = PaymentsProblemStateAction.ActionOpenDeposit
                                    )
                                )
                            } else {
                                WithdrawalFacilitiesState.Error(
                                    ProblemStateVO(
                                        title = if (appFeatures.useBettingTermsV2)
                                            IStringVO.Resource(R.string.payment_withdrawal_unavailable_title_2)
                                        else
                                            IStringVO.Resource(R.string.payment_withdrawal_unavailable_title),
                                        description = IStringVO.Resource(R.string.empty_contact_support_description),
                                        retryButtonEnabled = true,
                                        retryButtonText = IStringVO.Resource(R.string.action_support),
                                        tag = PaymentsProblemStateAction.ActionOpenSupport
                                    )
                                )

                            }

                        }
                        is Balance.Unavailable -> {
                            // The same support screen as a non-zero available balance, since the
                            // amount cannot be checked here.
                            val error = ProblemStateVO(
                                title = if (appFeatures.useBettingTermsV2)
                                    IStringVO.Resource(R.string.payment_withdrawal_unavailable_title_2)
                                else
                                    IStringVO.Resource(R.string.payment_withdrawal_unavailable_title),
                                description = IStringVO.Resource(R.string.empty_contact_support_description),
                                retryButtonEnabled = true,
                                retryButtonText = IStringVO.Resource(R.string.action_support),
                                tag = PaymentsProblemStateAction.ActionOpenSupport
                            )
                            WithdrawalFacilitiesState.Error(error)
                        }
                    }
                } else {
                    // Every other error (other codes, non-Message errors, 408/501 off FON_FB) uses
                    // the generic mapping.
                    val error = errorData.toProblemStateVO()
                    WithdrawalFacilitiesState.Error(error)
                }
            }
            is Resource.Success -> {
                // An empty list is shown as a problem screen with a support action rather than as
                // empty Data.
                if (facilities.data.isEmpty()) {
                    val error = ProblemStateVO(
                        title = IStringVO.Resource(R.string.payment_facilities_empty),
                        retryButtonEnabled = true,
                        retryButtonText = IStringVO.Resource(R.string.action_support),
                        tag = PaymentsProblemStateAction.ActionOpenSupport
                    )
                    WithdrawalFacilitiesState.Error(error)
                } else {
                    // Booleans sort false before true and sortedBy is stable, so active facilities
                    // come first in their original order; e.g. [A inactive, B, C] becomes [B, C,
                    // A].
                    val sortedList = facilities.data.sortedBy { it.isInactive }
                    // The selected id is taken from sortedList, so it points to the first
                    // facility on screen.
                    val selectedItemId = sortedList.firstOrNull()?.id
                    val facilitiesVOs: MutableList<PaymentFacilityVO> = mutableListOf()
                    // One VO per facility; a logo is built only when logoUrl is non-null, with the
                    // tinted default icon used as both placeholder and fallback.
                    sortedList.forEach { item ->
                        facilitiesVOs += PaymentFacilityVO(
                            id = item.id,
                            name = item.name,
                            fee = item.fee,
                            logo = item.logoUrl?.let { url ->
                                IImageVO.Url(
                                    url = url,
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
                            isSelected = item.isSelected,
                            isInactive = item.isInactive,
                            isClickable = item.isClickable,
                            favouriteState = when {
                                // Switching is checked first, so a facility whose toggle is in
                                // flight shows the switching state even if it is already a
                                // favourite.
                                item.id in facilitiesWithFavStateSwitchingInProgress -> PaymentFacilityFavouriteState.Switching
                                item.isFavourite -> PaymentFacilityFavouriteState.Favourite
                                else -> PaymentFacilityFavouriteState.Normal
                            }
                        )
                    }
                    // firstFacilityId comes from the sorted order, independent of each item's own
                    // isSelected flag.
                    WithdrawalFacilitiesState.Data(
                        firstFacilityId = selectedItemId,
                        facilities = facilitiesVOs
                    )
                }
            }
        }
    }

    /**
     * Error and Failure give the alert plus a problem state, Loading gives only the sponsor
     * loader, and Success branches on the form type.
     */
    fun mapForm(
        form: Resource<WithdrawalForm>,
        paymentAlert: ContentEntry? = null,
        sponsorLogoProvider: ISponsorLogoProvider,
        favouriteTeamFlagLoaderProvider: IFavoriteFlagLoaderProvider,
        favSums: List<BigDecimal>?,
        inputValue: BigDecimal?
    ): List<IViewObject> {
        // The alert is kept only when the entry is valid and its string is non-empty; otherwise it
        // is null and listOfNotNull drops it from every list below.
        val alertText =
            paymentAlert?.takeIf { it.isValid }?.getOptionalString()?.takeIf { it.isNotEmpty() }
        val paymentAlertVO: AlertVO.Default? =
            alertText?.let { text ->
                AlertVO.Default(
                    id = "paymentAlert",
                    mainText = ICharSequenceVO.Callback { text }
                )
            }

        // Each branch returns its list directly; Loading shows no payment alert.
        return when (form) {
            is Resource.Error -> {
                // Error and Failure map the same way; the problem state sits inside the form list.
                return listOfNotNull(paymentAlertVO, form.getErrorData().toProblemStateVO())
            }
            is Resource.Failure -> return listOfNotNull(
                paymentAlertVO, form.getErrorData().toProblemStateVO()
            )
            is Resource.Loading -> return listOf(
                SponsorLoadingVO(
                    sponsorLogo = sponsorLogoProvider.nextLogo,
                    appVariant = appMetaInfo.appVariant,
                    favouriteTeamLoaderVO = favouriteTeamFlagLoaderProvider.getNextFlagLoaderVO()
                )
            )
            is Resource.Success -> {
                // Each WithdrawalForm subtype maps to its own view object; only Data builds the
                // favourite-sums chips.
                when (val data = form.data) {
                    is WithdrawalForm.Data -> return listOfNotNull(
                        paymentAlertVO,
                        WithdrawalFormVO(
                            limits = data.limits,
                            webViewType = data.webViewType,
                            dto = data.dto,
                            feeItems = data.feeItems,
                            favoriteSumsVO = buildFavouriteSumsVO(favSums, data.limits, inputValue)
                        )
                    )
                    is WithdrawalForm.PaymentFacilityUnavailable -> {
                        // This branch never includes the payment alert; its alert only offers a
                        // retry.
                        return listOfNotNull(
                            PaymentFacilityUnavailableVO(
                                alertVO = AlertVO.Default(
                                    mainText = ICharSequenceVO.Callback(WithdrawalFacilityUnavailableText(data)),
                                    buttonText = IStringVO.Resource(R.string.payments_error_action_try_again),
                                    id = "alert_PaymentFacilityUnavailable"
                                )
                            )
                        )
                    }
                    is WithdrawalForm.DepositRequired -> {
                        // The positional Boolean is true only when no payment alert is shown; the
                        // alert id embeds the redirect facility id, e.g. "alert_42".
                        return listOfNotNull(
                            paymentAlertVO,
                            DepositRequiredVO(
                                redirectDepositFacilityID = data.redirectDepositFacilityID,
                                paymentAlertVO == null,
                                AlertVO.Default(
                                    mainText = ICharSequenceVO.Callback(WithdrawalDepositRequiredText(data, this)),
                                    id = "alert_${data.redirectDepositFacilityID}",
                                    buttonText = if (appFeatures.useBettingTermsV2)
                                        IStringVO.Resource(R.string.action_go_to_deposit_2)
                                    else
                                        IStringVO.Resource(R.string.action_go_to_deposit)
                                ),
                            )
                        )
                    }
                    is WithdrawalForm.FormNotFound -> {
                        // Only a title is set here, so this problem state is built without the
                        // retry button arguments used in the other branches.
                        return listOfNotNull(
                            paymentAlertVO,
                            ProblemStateVO(
                                title = IStringVO.Resource(R.string.payment_error_form_not_retrieved)
                            )
                        )
                    }
                    is WithdrawalForm.LowBalance -> {
                        // The description comes from the form data itself, and the button is
                        // tagged to open the deposit screen.
                        return listOfNotNull(
                            paymentAlertVO,
                            ProblemStateVO(
                                title = IStringVO.Resource(R.string.payment_withdraw_low_balance),
                                description = data.errorDescription,
                                retryButtonEnabled = true,
                                retryButtonText = if (appFeatures.useBettingTermsV2)
                                    IStringVO.Resource(R.string.action_go_to_deposit_2)
                                else
                                    IStringVO.Resource(R.string.action_go_to_deposit
                                    ),
                                tag = PaymentsProblemStateAction.ActionOpenDeposit
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Chips are the lowest limit minimum, each saved sum, and the highest limit maximum, sorted by
     * amount; a chip is selected when its formatted value equals the formatted input.
     */
    private fun buildFavouriteSumsVO(
        favSums: List<BigDecimal>?,
        limits: List<LimitDTO>?,
        inputValue: BigDecimal?
    ): FavoriteSumsVO {
        // Takes the smallest min and largest max across all limit entries, skipping entries with
        // no bound; e.g. mins 10 and 5 with maxes 1000 and 500 give 5 and 1000. Either is null
        // when limits is null or no entry has that bound.
        val minLimit = limits?.mapNotNull { it.min?.let(::BigDecimal) }?.minOrNull()
        val maxLimit = limits?.mapNotNull { it.max?.let(::BigDecimal) }?.maxOrNull()

        val sumsItems = mutableListOf<FavoriteSumsItemVO>()
        // The min chip exists only when some limit has a minimum and is always enabled.
        minLimit?.let { min ->
            sumsItems += FavoriteSumsItemVO(
                id = "min_sum_" + min,
                title = IStringVO.Resource(R.string.payments_favorite_sums_item_title_min),
                value = IStringVO.Callback { currencyFormatter.format(min) },
                rawValue = min,
                isEnabled = true,
                isSelected = inputValue
                    ?.let { currencyFormatter.format(inputValue) == currencyFormatter.format(min) }
                    ?: false
            )
        }
        // A saved sum is enabled only inside [min, max], and a missing bound counts as 0. With min
        // 5 and max 1000, 50 is enabled and 2000 is not; with no max, every positive sum is
        // disabled. The index in the id keeps duplicate sums distinct.
        favSums?.forEachIndexed { index, data ->
            sumsItems += FavoriteSumsItemVO(
                id = "user_fav_sum_" + index + "_" + data,
                title = null,
                value = IStringVO.Callback { currencyFormatter.format(data) },
                rawValue = data,
                isEnabled = data >= (minLimit ?: BigDecimal.valueOf(0.0)) && data <= (maxLimit
                    ?: BigDecimal.valueOf(0.0)),
                isSelected = inputValue
                    ?.let { currencyFormatter.format(inputValue) == currencyFormatter.format(data) }
                    ?: false
            )
        }

        // The max chip mirrors the min chip: added only when a maximum exists and always enabled.
        maxLimit?.let { max ->
            sumsItems += FavoriteSumsItemVO(
                id = "max_sum_" + max,
                title = IStringVO.Resource(R.string.payments_favorite_sums_item_title_max),
                value = IStringVO.Callback { currencyFormatter.format(max) },
                rawValue = max,
                isEnabled = true,
                isSelected = inputValue
                    ?.let { currencyFormatter.format(inputValue) == currencyFormatter.format(max) }
                    ?: false,
            )
        }

        // The sort is stable, so equal amounts keep insertion order (min, then saved sums, then
        // max); e.g. min 5, saved [2000, 50], max 1000 gives 5, 50, 1000, 2000.
        return FavoriteSumsVO(
            sums = sumsItems.sortedBy { it.rawValue }
        )
    }
}
