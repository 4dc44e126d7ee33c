/*
 * Defines primary bet filters, each pairing a PrimaryBetFilterPayload with a predicate over an
 * Operation and a title read from string resources. The payload identifies the filter inside a
 * FilterItem chip, and isSatisfied decides whether an operation belongs to it: Line accepts
 * ordinary bets and Superexpress accepts superexpress bets.
 */
package com.meldalor.operations.ui.vo.filter

import android.content.Context

import com.meldalor.R
import com.meldalor.core.data.FilterItem
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.sdk.history.model.Operation

sealed class ProfileBetsPrimaryFilterItemVO(
    val payload: PrimaryBetFilterPayload,
    val isSatisfied: (Operation) -> Boolean
) {
    abstract fun getTitle(context: Context): String

    /**
     * Resolves the title against the given context on each call, so the chip text follows that
     * context's string resources.
     */
    fun createFilterItem(
        context: Context,
        layoutRes: Int = R.layout.v_filter_chip_white
    ): FilterItem<PrimaryBetFilterPayload> = FilterItem(getTitle(context), layoutRes, payload)

    class Line : ProfileBetsPrimaryFilterItemVO(
        PrimaryBetFilterPayload.LINE,
        { it.isOrdinaryBet }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.section_events_upcoming)
    }

    class Superexpress : ProfileBetsPrimaryFilterItemVO(
        PrimaryBetFilterPayload.SUPEREXPRESS,
        { it.isSuperexpressBet }
    ) {
        override fun getTitle(context: Context): String =
            context.getString(R.string.section_superexpress)
    }
}
