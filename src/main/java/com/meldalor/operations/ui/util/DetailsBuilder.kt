/*
 * Turns one history Operation into the list of view objects for its details screen, in three
 * states: loading, load error and loaded. Each public builder makes a head list (a bet header plus
 * a loading or error marker, or a state header plus a coupon) and passes it to
 * buildResultVOWithAtomicOperations, which appends the operation's atomic operations when
 * showAtomicOperation is set. Loaded details take the superexpress or line coupon path by
 * operation.isSuperexpressBet. Either path falls back to the bet header plus error marker when
 * RepositoryUtil gives no coupon.
 */
package com.meldalor.operations.ui.util

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.operations.domain.model.OperationCouponState
import com.meldalor.operations.ui.holder.DetailsErrorVO
import com.meldalor.operations.ui.holder.LineHistoryCouponVO
import com.meldalor.operations.ui.holder.LoadingDetailsVO
import com.meldalor.operations.ui.holder.ProfileItemVO
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import com.meldalor.superexpress.ui.holder.detail.DetailHeaderVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO

class DetailsBuilder(private val currencyFormatter: CurrencyFormatter,
                     private val dateFormatFactory: DateFormatFactory,
                     private val operation: Operation,
                     private val showAtomicOperation: Boolean) {

    fun buildLoadingDetailVO(): List<IViewObject> = buildResultVOWithAtomicOperations(listOf(buildBetHeader(), LoadingDetailsVO))

    fun buildErrorLoadingDetailVO(): List<IViewObject> = buildResultVOWithAtomicOperations(listOf(buildBetHeader(), DetailsErrorVO))

    fun buildDetailVO(response: HistoryItemDetailsResponse): List<IViewObject> = buildResultVOWithAtomicOperations(buildDetailVOFromResponse(response))

    /**
     * Copies items into a new list so the caller's list is left as it is, then appends the atomic
     * operations after them.
     */
    private fun buildResultVOWithAtomicOperations(items: List<IViewObject>): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()
        viewObjects.addAll(items)
        // With showAtomicOperation false, the result holds exactly the items passed in.
        if (showAtomicOperation) {
            // Reversal puts the last atomic operation of the source list first, and each one is
            // preceded by an 8 dip divider. The index in each divider id is its position after
            // reversal, so two entries give space_atomicOperations_0 and space_atomicOperations_1.
            operation
                    .atomicOperations
                    .reversed()
                    .forEachIndexed { index, atomicOperation ->
                        viewObjects.add(DividerVO.getDivider("space_atomicOperations_$index", SizeVO.Dip(8)))
                        viewObjects.add(ProfileItemVO.AtomicOperationVO.fromAtomicOperation(
                                atomicOperation,
                                currencyFormatter,
                                dateFormatFactory
                        ))
                    }
        }
        return viewObjects
    }

    private fun buildDetailVOFromResponse(response: HistoryItemDetailsResponse): List<IViewObject> {
        return if (operation.isSuperexpressBet) buildSuperexpressCouponDetails(response)
        else buildLineHistoryCouponDetails(response)
    }

    private fun buildSuperexpressCouponDetails(response: HistoryItemDetailsResponse): List<IViewObject> {
        val superexpressCoupon = RepositoryUtil.getSuperexpressHistoryCouponFromDetailsResponse(operation,
                response,
                dateFormatFactory,
                currencyFormatter)
        // A null coupon means the response could not be mapped, so the result matches
        // buildErrorLoadingDetailVO's head: bet header and error marker, with no state header from
        // the response.
        return if (superexpressCoupon != null) {
            listOf(buildHeader(response), SuperexpressHistoryCouponVO(superexpressCoupon))
        } else listOf(buildBetHeader(), DetailsErrorVO)
    }

    private fun buildLineHistoryCouponDetails(response: HistoryItemDetailsResponse): List<IViewObject> {
        val historyCoupon = RepositoryUtil.getLineHistoryCouponFromDetailsResponse(response, dateFormatFactory, currencyFormatter)
        return if (historyCoupon != null) listOf(buildHeader(response), LineHistoryCouponVO(historyCoupon))
        else listOf(buildBetHeader(), DetailsErrorVO)
    }

    /**
     * Used whenever no response data is shown: a fixed section title and no date.
     */
    private fun buildBetHeader(): IViewObject = DetailHeaderVO(
            DetailHeaderVO::class.java.simpleName,
            StringVO.Resource(R.string.section_bet),
            null
    )

    /**
     * calcTime is multiplied by 1000 before formatting, so it is taken as seconds and given to the
     * formatter as milliseconds, e.g. 60 becomes 60000. With no calcTime the header has no date.
     */
    private fun buildHeader(response: HistoryItemDetailsResponse): IViewObject {
        return DetailHeaderVO(
                DetailHeaderVO::class.java.simpleName,
                getHeaderName(OperationCouponState.fromJsonValue(response.state, response.sum, response.winSum)),
                response.calcTime?.let { StringVO.Plain(dateFormatFactory.getDateTimeWithoutYear().format(it * 1000)) }
        )
    }

    /**
     * Only the Calculated state gives the calculated label; any other state, including null from
     * fromJsonValue, gives the not-calculated label.
     */
    private fun getHeaderName(couponState: OperationCouponState?): StringVO {
        return if (couponState is OperationCouponState.Calculated) StringVO.Resource(R.string.history_bet_status_calculated)
        else StringVO.Resource(R.string.history_bet_status_not_calculated)
    }

}
