/*
 * Models the display state of one coupon row as one of three variants, which the companion factory
 * picks from the data available for that quote. Normal carries every display field once the event
 * and quote names are known. Error and Loading carry only the quote ID. Callers are meant to build
 * values through create, which applies the variant selection and one derived flag.
 */
package com.meldalor.coupon.commons.ui.vo

import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponUpdateError
import com.meldalor.coupon.commons.ui.vo.diff.ParamVO
import com.meldalor.coupon.commons.ui.vo.diff.QuoteVO

sealed class CouponItemVO {

    /**
     * Every variant exposes this ID, so a row can be matched to its quote whichever state it is
     * in.
     */
    abstract val compositeQuoteID: CompositeQuoteID

    /**
     * Used only while the names are missing and an update error was reported.
     */
    data class Error(
        override val compositeQuoteID: CompositeQuoteID,
        val error: CouponUpdateError
    ) : CouponItemVO()

    /**
     * Used while the names are missing and no error was reported.
     */
    data class Loading(override val compositeQuoteID: CompositeQuoteID) : CouponItemVO()

    /**
     * Holds the full row data and needs non-null event and quote names, which the factory
     * guarantees before building it.
     */
    data class Normal(
        val couponItemWhenDiffAccepted: CouponItem,
        override val compositeQuoteID: CompositeQuoteID,
        val lineType: LineType,
        val disciplineID: Int,
        val eventName: String,
        val quoteName: String,
        val score: String?,
        val eventTime: EventTimeState,
        val quote: QuoteVO,
        val param: ParamVO,
        val hasChangesToBeAcceptedManually: Boolean,
        val shouldSuppressManualAcceptOption: Boolean,
        val isBlocked: Boolean,
        val isEventFinished: Boolean,
        val isQuoteRemoved: Boolean,
        val isSelected: Boolean?,
        val isBetTypeDisabled: Boolean,
        val isOverriddenItem: Boolean,
        val isIncompatible: Boolean,
        val isApplyBetChangeSettingDisabled: Boolean,
        val applyChangesSetting: ApplyQuotesChangesType,
        val shouldShowApplyChangesSetting: Boolean,
        val isCombo: Boolean,
    ) : CouponItemVO()

    companion object {
        /**
         * Most arguments are used only for Normal; Error and Loading keep just the ID, plus the
         * error for Error.
         */
        fun create(
            couponItemWhenDiffAccepted: CouponItem,
            compositeQuoteID: CompositeQuoteID,
            lineType: LineType,
            disciplineID: Int,
            eventName: String?,
            quoteName: String?,
            score: String?,
            eventTime: EventTimeState,
            quote: QuoteVO,
            param: ParamVO,
            hasChangesToBeAcceptedManually: Boolean,
            shouldSuppressManualAcceptOption: Boolean,
            isBlocked: Boolean,
            isEventFinished: Boolean,
            isQuoteRemoved: Boolean,
            isSelected: Boolean?,
            isBetTypeDisabled: Boolean,
            isOverriddenItem: Boolean,
            isIncompatible: Boolean,
            lastUpdateError: CouponUpdateError?,
            isApplyBetChangeSettingDisabled: Boolean,
            betSettingsState: BetSettingsState,
            shouldShowApplyChangesSetting: Boolean,
        ): CouponItemVO {
            // Both names must be present to render a full row. For example, eventName "X" with
            // quoteName null falls through to the Error or Loading branch. When both names are
            // present, lastUpdateError is ignored.
            return if (eventName != null && quoteName != null) {
                // isApplyBetChangeSettingDisabled is forced to true whenever the setting is
                // hidden. For example, shouldShow=false with disabled=false gives true.
                // applyChangesSetting comes from betSettingsState, and isCombo comes from the
                // item.
                Normal(
                    couponItemWhenDiffAccepted = couponItemWhenDiffAccepted,
                    compositeQuoteID = compositeQuoteID,
                    lineType = lineType,
                    disciplineID = disciplineID,
                    eventName = eventName,
                    quoteName = quoteName,
                    score = score,
                    eventTime = eventTime,
                    quote = quote,
                    param = param,
                    hasChangesToBeAcceptedManually = hasChangesToBeAcceptedManually,
                    shouldSuppressManualAcceptOption = shouldSuppressManualAcceptOption,
                    isBlocked = isBlocked,
                    isEventFinished = isEventFinished,
                    isQuoteRemoved = isQuoteRemoved,
                    isSelected = isSelected,
                    isBetTypeDisabled = isBetTypeDisabled,
                    isOverriddenItem = isOverriddenItem,
                    isIncompatible = isIncompatible,
                    isApplyBetChangeSettingDisabled = !shouldShowApplyChangesSetting || isApplyBetChangeSettingDisabled,
                    applyChangesSetting = betSettingsState.applyChangesSetting,
                    shouldShowApplyChangesSetting = shouldShowApplyChangesSetting,
                    isCombo = couponItemWhenDiffAccepted.isCombo
                )
            } else {
                // With the names missing, a reported error takes precedence over the loading
                // state.
                if (lastUpdateError != null) {
                    Error(
                        compositeQuoteID = compositeQuoteID,
                        error = lastUpdateError
                    )

                } else {
                    // No names and no error yet, so the row is shown as still loading.
                    Loading(compositeQuoteID = compositeQuoteID)
                }
            }
        }
    }
}
