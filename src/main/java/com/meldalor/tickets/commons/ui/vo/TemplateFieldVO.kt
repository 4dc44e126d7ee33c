/*
 * Sealed hierarchy of view objects for the fields of a template form. Every subtype exposes the
 * same four header properties (id, caption, description, optional flag), so a list can hold mixed
 * fields. All but AdditionalInfo carry a nullable value, so a field can exist with nothing
 * selected. Where selections are modelled, a Basic variant holds only identifying keys and a Full
 * variant repeats those keys plus display data.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO

/**
 * Because the class is sealed, exhaustive `when` expressions over it must be updated whenever a
 * subtype is added.
 */
sealed class TemplateFieldVO : IViewObject {
    abstract val fieldId: String
    abstract val caption: String
    abstract val description: String
    abstract val isOptional: Boolean

    /**
     * useBettingTermsV2 is carried with the field, but nothing in this class reads it.
     */
    data class Bet(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val value: SelectedValue?,
        val useBettingTermsV2: Boolean
    ) : TemplateFieldVO() {
        /**
         * Every variant exposes marker, so code can identify the selection without checking which
         * variant it holds.
         */
        sealed class SelectedValue {
            abstract val marker: String

            data class Basic(
                override val marker: String
            ) : SelectedValue()

            data class Full(
                override val marker: String,
                val betHistoryVO: BetHistoryVO
            ) : SelectedValue()

            data class CouponHistoryItem(
                override val marker: String,
                val item: CouponHistoryItemVO
            ) : SelectedValue()
        }
    }

    data class Operation(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val value: SelectedValue?
    ) : TemplateFieldVO() {
        /**
         * A selection is identified by the pair saldoId and operationId, and both variants expose
         * them.
         */
        sealed class SelectedValue {
            abstract val saldoId: Long
            abstract val operationId: String

            data class Basic(
                override val saldoId: Long,
                override val operationId: String
            ) : SelectedValue()

            /**
             * As data classes, a Basic and a Full with the same saldoId and operationId are never
             * equal. Two Full values with equal keys are also unequal if any display field
             * differs, for example the title.
             */
            data class Full(
                override val saldoId: Long,
                override val operationId: String,
                val title: IStringVO,
                val titleColor: IColorVO,
                val monetaryStakeState: CouponAmountChangeState,
                val bonusStakeState: CouponAmountChangeState?,
                val marker: String,
                val date: IStringVO,
                val time: IStringVO,
                val type: IStringVO
            ) : SelectedValue()
        }
    }

    data class Club(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val value: SelectedValue?
    ) : TemplateFieldVO() {
        sealed class SelectedValue {
            abstract val clubId: Int

            data class Basic(
                override val clubId: Int
            ) : SelectedValue()

            /**
             * Only address is required; schedule and distance may each be null.
             */
            data class Full(
                override val clubId: Int,
                val address: IStringVO,
                val schedule: IStringVO?,
                val distance: IStringVO?
            ) : SelectedValue()
        }
    }

    data class Promo(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val value: SelectedValue?
    ) : TemplateFieldVO() {
        sealed class SelectedValue {
            abstract val promoId: String

            data class Basic(
                override val promoId: String
            ) : SelectedValue()

            data class Full(
                override val promoId: String,
                val caption: String
            ) : SelectedValue()
        }
    }

    data class DateTime(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val value: Value?
    ) : TemplateFieldVO() {
        /**
         * Both the raw timeMillis and its preformatted text are stored, and nothing here keeps the
         * two consistent.
         */
        data class Value(
            val timeMillis: Long,
            val formattedDateTime: String
        )
    }

    /**
     * This field has no selection value, and its text is non-null.
     */
    data class AdditionalInfo(
        override val fieldId: String,
        override val caption: String,
        override val description: String,
        override val isOptional: Boolean,
        val text: String
    ) : TemplateFieldVO()
}
