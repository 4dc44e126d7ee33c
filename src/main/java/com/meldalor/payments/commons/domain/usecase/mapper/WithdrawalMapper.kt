package com.meldalor.payments.commons.domain.usecase.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.commons.R
import com.meldalor.payments.commons.domain.dto.WithdrawalFormDTO
import com.meldalor.payments.commons.domain.model.SplitTitle
import com.meldalor.payments.commons.domain.model.WithdrawalFacility
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.tickets.commons.network.support.data.CommissionDTO
import com.meldalor.tickets.commons.network.support.data.TicketTypeDTO

object WithdrawalMapper {

    /**
     * Map keys are ignored. An inactive facility is clickable only when its error form carries
     * code 506, while an active one always is. The stable sortedByDescending puts favourites first
     * and keeps the map's iteration order within each group.
     */
    fun mapFacilities(
        facilities: Map<String, TicketTypeDTO>,
        selectedFacilityId: String?,
        siteBaseUrl: String
    ): List<WithdrawalFacility> {
        return facilities.values
            .map { facilityItem ->

                // TODO withdraw fees
                facilityItem.fee?.withdraw?.toDomain()

                // A null id becomes an empty string here, but isSelected compares the raw id, so a
                // null id matches only a null selectedFacilityId.
                WithdrawalFacility(
                    id = facilityItem.id.orEmpty(),
                    name = IStringVO.Plain(facilityItem.name),
                    logoUrl = createFullUrl(siteBaseUrl, facilityItem.logoUrl),
                    fee = mapFeeString(facilityItem.commission),
                    isInactive = facilityItem.isInactive,
                    isSelected = facilityItem.id == selectedFacilityId,
                    isFavourite = facilityItem.isFavourite,
                    form = facilityItem.form,
                    limits = facilityItem.limits,
                    isClickable = if (facilityItem.isInactive) { facilityItem.errorForm?.errorCode == 506 } else { true },
                    splitTitle = facilityItem.form?.splitTitle?.let { splitTitlePartsDto ->

                        val title = splitTitlePartsDto.title
                        val subTitle = splitTitlePartsDto.subTitle

                        // The split title is kept only when both title and subtitle are non-empty,
                        // so a single part alone gives null.
                        if (!title.isNullOrEmpty() && !subTitle.isNullOrEmpty()) {
                            SplitTitle(title, subTitle)
                        } else {
                            null
                        }
                    }
                )
            }
            .sortedByDescending { it.isFavourite }
    }

    /**
     * A null commission, or a null or empty caption or value, gives the same string resource the
     * deposit side uses. Otherwise caption and value are joined with a space.
     */
    private fun mapFeeString(commissionDto: CommissionDTO?): IStringVO {
        return if (
            commissionDto?.caption.isNullOrEmpty() ||
            commissionDto?.value.isNullOrEmpty()
        ) {
            IStringVO.Resource(R.string.payments_deposit_facility_commission_unknown)
        } else {
            IStringVO.Plain("${commissionDto?.caption} ${commissionDto?.value}")
        }
    }

    /**
     * The when is an exhaustive expression, so a new DTO case must be mapped here before it
     * compiles. Data reads fee items from the form's own fee. DepositRequired carries both the
     * withdrawal facility id and the deposit facility to redirect to.
     */
    fun mapForm(form: WithdrawalFormDTO): WithdrawalForm {
        return when (form) {
            is WithdrawalFormDTO.Data -> {
                WithdrawalForm.Data(
                    limits = form.limits,
                    webViewType = form.webViewType,
                    dto = form.form,
                    feeItems = form.fee?.withdraw?.toDomain()
                )
            }

            is WithdrawalFormDTO.DepositRequired -> {
                WithdrawalForm.DepositRequired(
                    withdrawalFacilityID = form.withdrawalFacilityID,
                    redirectDepositFacilityID = form.redirectDepositFacilityID,
                    errorDescription = form.errorDescription
                )
            }

            is WithdrawalFormDTO.FormNotFound -> {
                WithdrawalForm.FormNotFound
            }

            is WithdrawalFormDTO.PaymentFacilityUnavailable -> {
                WithdrawalForm.PaymentFacilityUnavailable(
                    errorDescription = form.errorDescription
                )
            }

            is WithdrawalFormDTO.LowBalance -> {
                WithdrawalForm.LowBalance(
                    errorDescription = form.errorDescription
                )
            }
        }
    }

    private fun createFullUrl(baseUrl: String, relativeUrl: String?): String? {
        return when {
            relativeUrl.isNullOrBlank() -> null
            relativeUrl.startsWith("http") -> relativeUrl
            relativeUrl.startsWith("/") -> {
                if (baseUrl.endsWith("/")) {
                    "$baseUrl${relativeUrl.substring(1)}"
                } else {
                    "$baseUrl${relativeUrl}"
                }
            }
            else -> "$baseUrl/$relativeUrl"
        }
    }
}
