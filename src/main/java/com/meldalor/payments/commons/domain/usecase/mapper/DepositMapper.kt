package com.meldalor.payments.commons.domain.usecase.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.form.impl.fon.sdklegacy.model.CommissionDTO
import com.meldalor.form.impl.fon.sdklegacy.model.FacilityDTO
import com.meldalor.payments.commons.R
import com.meldalor.payments.commons.domain.dto.DepositFormDTO
import com.meldalor.payments.commons.domain.model.DepositFacility
import com.meldalor.payments.commons.domain.model.DepositForm
import com.meldalor.payments.commons.domain.model.SplitTitle

object DepositMapper {

    /**
     * Map keys are ignored, and an item counts as selected when its id equals selectedFacilityId.
     * An inactive facility stays clickable only when its error form carries code 506, while an
     * active one is always clickable. sortedByDescending on a Boolean puts favourites first, and
     * because the sort is stable each group keeps the map's iteration order.
     */
    fun mapFacilities(
        facilities: Map<String, FacilityDTO.Item>,
        selectedFacilityId: String?,
        siteBaseUrl: String
    ): List<DepositFacility> {
        return facilities.values
            .map { facilityItem ->
                DepositFacility(
                    id = facilityItem.id,
                    name = IStringVO.Plain(facilityItem.getName(false)),
                    logoUrl = createFullUrl(siteBaseUrl, facilityItem.logoUrl),
                    fee = mapFeeString(facilityItem.commission),
                    feeItems = facilityItem.fee?.deposit?.toDomain(),
                    isInactive = facilityItem.isInactive,
                    isSelected = facilityItem.id == selectedFacilityId,
                    isFavourite = facilityItem.isFavourite,
                    isClickable = if (facilityItem.isInactive) { facilityItem.errorForm?.errorCode == 506 } else { true },
                    splitTitle = facilityItem.form?.splitTitle?.let { splitTitlePartsDto ->

                        val title = splitTitlePartsDto.title
                        val subTitle = splitTitlePartsDto.subTitle

                        // A split title needs both parts, so title "Card" with an empty subtitle
                        // gives null.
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
     * A null commission, or a null or empty caption or value, gives the unknown-commission string
     * resource. Otherwise the two parts are joined by a space, so "Fee" and "2%" become "Fee 2%".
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
     * The when is an expression with no else branch, so a new DTO case will not compile until it
     * is mapped here. Data keeps the raw form DTO alongside the facility's id, limits and web view
     * type.
     */
    fun mapForm(form: DepositFormDTO): DepositForm {
        return when (form) {
            is DepositFormDTO.Data -> {
                DepositForm.Data(
                    facilityID = form.facility.id,
                    limits = form.facility.limits,
                    feeItems = form.facility.fee?.deposit?.toDomain(),
                    webViewType = form.facility.webViewType,
                    dto = form.form
                )
            }

            is DepositFormDTO.FormNotFound -> {
                DepositForm.FormNotFound
            }

            is DepositFormDTO.PaymentFacilityUnavailable -> {
                DepositForm.PaymentFacilityUnavailable(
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
