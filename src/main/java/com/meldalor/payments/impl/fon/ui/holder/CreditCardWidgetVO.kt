/*
 * Immutable view objects describe a saved card widget in several display modes, with an
 * integer-coded enum naming those modes. Default, Normal and Select carry the same card fields,
 * while EditFilled holds editable details such as holder name, expiry month and year, and a
 * favorite flag.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

sealed class CreditCardWidgetVO: IViewObject {

    abstract val id: String

    /**
     * Making equals and hashCode abstract forces each subclass to supply them, and the data
     * classes generate both from their constructor fields.
     */
    abstract override fun equals(other: Any?): Boolean

    abstract override fun hashCode(): Int

    data class Default(
        override val id: String,
        val cardMaskId: String,
        val bankName: IStringVO,
        val cardNumber: IStringVO,
        val bankTypeIcon: IImageVO?,
        val icon: IImageVO,
        val canEdit: Boolean,
        val canDelete: Boolean
    ): CreditCardWidgetVO()

    /**
     * Normal lists bankName before cardMaskId and icon before bankTypeIcon, so positional
     * construction and destructuring differ from Default and Select.
     */
    data class Normal(
        override val id: String,
        val bankName: IStringVO,
        val cardMaskId: String,
        val cardNumber: IStringVO,
        val icon: IImageVO,
        val bankTypeIcon: IImageVO?,
        val canEdit: Boolean,
        val canDelete: Boolean
    ): CreditCardWidgetVO()

    data class Select(
        override val id: String,
        val cardMaskId: String,
        val bankName: IStringVO,
        val cardNumber: IStringVO,
        val bankTypeIcon: IImageVO?,
        val icon: IImageVO,
        val canEdit: Boolean,
        val canDelete: Boolean
    ): CreditCardWidgetVO()

    data class EditFilled(
        override val id: String,
        val cardMaskId: String,
        val cardholderName: IStringVO,
        val cardName: IStringVO,
        val cardMonth: Int,
        val cardYear: Int,
        val isFavorite: Boolean
    ): CreditCardWidgetVO()

    enum class CreditCardWidgetState(private val value: Int) {
        DEFAULT(0),
        NORMAL(1),
        SELECT(2),
        EDIT_EMPTY(3),
        EDIT_FILLED(4);

        fun getValue(): Int = value

        /**
         * find checks the entries in turn, so find(4) gives EDIT_FILLED.
         */
        companion object {
            // Unknown values fall back to DEFAULT
            fun find(value: Int): CreditCardWidgetState = CreditCardWidgetState.values().find { it.getValue() == value } ?: DEFAULT
        }
    }
}
