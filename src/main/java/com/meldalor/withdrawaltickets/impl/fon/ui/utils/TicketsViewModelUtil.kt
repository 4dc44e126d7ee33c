/*
 * Builds the view-object lists for the withdrawal tickets screen. One list is a horizontal header
 * strip with the balance and theme filter chips. The other is the vertical ticket list. mapFilters
 * and map both take the same tickets and selected filter, so the chip marked selected and the
 * tickets shown come from the same choice. createBalanceVo is a private helper that only
 * mapFilters calls.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.utils

import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.holder.AuthRequiredVO
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.tickets.commons.network.support.data.Ticket
import com.meldalor.withdrawaltickets.impl.fon.R
import com.meldalor.withdrawaltickets.impl.fon.ui.data.TicketsProblemStateAction
import com.meldalor.withdrawaltickets.impl.fon.ui.data.WithdrawalFiltersState
import com.meldalor.withdrawaltickets.impl.fon.ui.holder.TicketVO
import com.meldalor.withdrawaltickets.impl.fon.ui.model.WithdrawalFilterItem

/**
 * Holds no state: every input comes in as a parameter, so both mappers can be called in any order
 * and as often as needed.
 */
internal object TicketsViewModelUtil {

    fun mapFilters(
        balance: Balance,
        tickets: List<Ticket>,
        selectedFilter: WithdrawalFilterItem,
        currencyFormatter: ICurrencyFormatter,
        isPaymentEnabled: Boolean,
        appMetaInfo: IAppMetaInfo,
    ): WithdrawalFiltersState {
        val vos = mutableListOf<IViewObject>()

        if (tickets.isEmpty()) {
            // An empty ticket list hides the whole strip, including the balance, even when the
            // balance is available.
            return WithdrawalFiltersState.Hidden
        }

        // Filters are shown only when there are at least two distinct themes besides "All"
        val filters = (listOf(WithdrawalFilterItem.All()) +
                tickets.distinctBy { it.theme }.map { WithdrawalFilterItem.Facility(it.theme) })
            .takeIf { it.size > 2 } ?: emptyList()

        // The balance block goes first. It is an empty list when the balance is Unavailable, so
        // the strip can then start straight with the filter chips.
        vos += createBalanceVo(
            balance = balance,
            currencyFormatter = currencyFormatter,
            isPaymentEnabled = isPaymentEnabled,
            appVariant = appMetaInfo.appVariant
        )

        // Worked example: themes A, A, B give All, A, B, three items, so the chips and this 16dp
        // divider appear. Only theme A gives All, A, which is dropped to empty, leaving the
        // balance on its own.
        if (filters.isNotEmpty()) {
            vos += DividerVO.Vertical(
                id = "balance_divider",
                width = ISizeVO.Dip(16)
            )
        }

        // Each chip is followed by a divider. Chips get a 4dp gap between them, and the last one
        // gets 16dp end padding instead.
        filters.forEachIndexed { index, item ->
            vos += FilterVO(
                id = "filter_${item.theme}",
                name = item.theme,
                isSelected = item == selectedFilter,
                filterType = FilterType(item)
            )
            // Divider ids come from the index, and chip ids come from the theme, which distinctBy
            // keeps unique among the themed chips.
            if (index != filters.lastIndex) {
                vos += DividerVO.Vertical(
                    id = "filter_divider_${index}",
                    width = ISizeVO.Dip(4)
                )
            } else {
                vos += DividerVO.Vertical(
                    id = "end_divider",
                    width = ISizeVO.Dip(16)
                )
            }
        }

        // This can still be Shown with an empty list when the balance is Unavailable and there are
        // fewer than two distinct themes.
        return WithdrawalFiltersState.Shown(vos)
    }

    fun map(
        isSignedIn: Boolean,
        tickets: List<Ticket>,
        selectedFilter: WithdrawalFilterItem,
        dateFormatFactory: IDateFormatFactory,
        footerState: FooterState,
        appFeatures: IAppFeatures,
    ): List<IViewObject> {
        // The sign-in check comes before the empty check, so a signed-out user sees only the auth
        // prompt and never the empty state.
        if (!isSignedIn) {
            return listOf(AuthRequiredVO())
        }

        if (tickets.isEmpty()) {
            // The empty state shows only when there are no tickets at all. useBettingTermsV2
            // switches all three texts to their alternate resources. The tag lets the retry button
            // be handled as a withdrawal request.
            return listOf(
                ProblemStateVO(
                    title = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.withdrawal_tickets_empty_title_2) else IStringVO.Resource(R.string.withdrawal_tickets_empty_title),
                    description = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.withdrawal_tickets_empty_description_2) else IStringVO.Resource(R.string.withdrawal_tickets_empty_description),
                    retryButtonEnabled = true,
                    retryButtonText = if (appFeatures.useBettingTermsV2) IStringVO.Resource(R.string.bets_operations_withdrawal_empty_action_withdrawal) else IStringVO.Resource(R.string.drawer_withdrawal),
                    tag = TicketsProblemStateAction.ACTION_REQUEST_WITHDRAWAL
                )
            )
        }

        val vos = mutableListOf<IViewObject>()

        // The filter can leave nothing to show. The empty state is not used then, because it is
        // checked against the unfiltered list, so only the footer (if any) remains.
        val shownTickets = tickets.filter { selectedFilter.isSatisfied(it) }
        shownTickets
            .forEachIndexed { index, ticket ->
                vos += TicketVO(
                    id = ticket.id,
                    name = IStringVO.Plain(ticket.theme),
                    summ = null,
                    ticketId = IStringVO.Resource(R.string.support_tickets_ticket_id, ticket.id.toString()),
                    date = IStringVO.Plain(dateFormatFactory.dateMonth.format(ticket.getTimestampMillis())),
                    time = IStringVO.Plain(dateFormatFactory.dateTimeFullTimeOnly.format((ticket.getTimestampMillis()))),
                    state = ticket.status?.toTicketState(),
                    hasUnreadMessages = ticket.hasUnreadComments,
                    type = ticket.type.asVO()
                )
                // 8dp spacers go only between tickets: three tickets get two spacers and none
                // after the last one.
                if (index != shownTickets.lastIndex) {
                    vos += DividerVO.Horizontal("space_${index}", height = ISizeVO.Dip(8))
                }
            }

        // The footer always comes last, after any tickets. Disabled adds nothing.
        when (footerState) {
            FooterState.Disabled -> Unit
            is FooterState.Enabled -> {
                vos += footerState.toVoWithTopAndBottomDivider()
            }
        }
        return vos
    }

    /**
     * Returns a 16dp start divider followed by the BalanceVO, or nothing when the balance is
     * Unavailable.
     */
    private fun createBalanceVo(
        balance: Balance,
        currencyFormatter: ICurrencyFormatter,
        isPaymentEnabled: Boolean,
        appVariant: AppVariant,
    ): List<IViewObject> {
        return when (balance) {
            Balance.Unavailable -> emptyList()
            is Balance.Available -> {
                listOf(
                    DividerVO.Vertical(
                        id = "start_divider",
                        width = ISizeVO.Dip(16)
                    ),
                    BalanceVO(
                        monetaryBalance = if (balance.monetary.value.isZero() && appVariant == AppVariant.FON_RU) {
                            // Only when the monetary amount is zero and the variant is FON_RU is
                            // the formatted amount placed inside the title format resource. In
                            // every other case it is shown on its own.
                            IStringVO.Resource(
                                R.string.operations_balance_title_format,
                                currencyFormatter.balanceFormat(
                                    amount = balance.monetary,
                                )
                            )
                        } else {
                            // Non-zero amounts, and zero amounts in other app variants, show just
                            // the formatted amount.
                            currencyFormatter.balanceFormat(
                                amount = balance.monetary,
                            ).asVO()
                        },
                        isDepositButtonVisible = isPaymentEnabled,
                        holdBalance = balance
                            .onHold
                            ?.let {
                                // The hold and bonus amounts are set only when the balance has
                                // them. A null onHold or sportBonus leaves that field null.
                                IStringVO.Plain(currencyFormatter.balanceFormat(it))
                            },
                        bonusBalance = balance
                            .sportBonus
                            ?.let {
                                // Formatted the same way as the hold amount, using the same
                                // currencyFormatter.
                                IStringVO.Plain(currencyFormatter.balanceFormat(it))
                            }
                    )
                )
            }
        }
    }
}
