package com.meldalor.coupon.ui.widget.systemtypepicker

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.core.ui.view.adapter.decor.VerticalSpacingItemDecoration
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.SystemTypeVO
import com.meldalor.coupon.ui.widget.systemtypepicker.adapter.SystemTypeAdapter
import com.meldalor.coupon.ui.widget.systemtypepicker.util.SystemTypesDiffCallback

import io.reactivex.Observable

import java.util.concurrent.Executors

import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class SystemTypeListWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Internal adapter
     */
    internal val systemTypeAdapter = SystemTypeAdapter()

    /**
     * Background thread executor
     */
    private val bgThreadExecutor = Executors.newSingleThreadExecutor()

    /**
     * The list the last diff led to; read and written on [bgThreadExecutor] only
     */
    private var lastSystemTypes: List<SystemTypeVO> = emptyList()

    /**
     * Returns system type UI Events
     * @see CouponUIEvent.SelectBetType.System
     */
    val rxUiEvents: Observable<CouponUIEvent>
        get() = systemTypeAdapter.rxUiEvents

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, a selection change redraws in place instead of cross-fading the
        // old and new states.
        itemAnimator = null
        adapter = systemTypeAdapter
        val spacing = context.dip(8)
        addItemDecoration(VerticalSpacingItemDecoration(spacing))
    }

    /**
     * Send information about current system settings
     * @param systemInfo [SystemInfoVO]
     * */

    fun acceptSystemInfo(systemInfo: SystemInfoVO) {
        // The single-thread executor runs diffs in call order, so each diff is computed against
        // the list the previous update produced rather than racing with it.
        doAsync(executorService = bgThreadExecutor) {
            val systemTypes = createAvailableSystemTypes(systemInfo)
            // The diff starts from the list the previous call led to, not from the adapter's items:
            // that update may still wait on the UI thread, which applies the updates in call order.
            val diffResult = DiffUtil.calculateDiff(SystemTypesDiffCallback(lastSystemTypes, systemTypes))
            lastSystemTypes = systemTypes
            uiThread { systemTypeAdapter.update(systemTypes, diffResult) }
        }
    }

    /**
     * Create system types
     * @param [systemInfo] currently selected system
     * @return [List] of [SystemTypeVO]
     */
    internal fun createAvailableSystemTypes(systemInfo: SystemInfoVO): List<SystemTypeVO> =
        when (systemInfo) {
            SystemInfoVO.Disabled -> listOf()

            is SystemInfoVO.Enabled -> (2 until systemInfo.couponItemsCount).map {
                SystemTypeVO(it,
                    "$it/${systemInfo.couponItemsCount}",
                    it == systemInfo.betsInSystem)
            }
        }
}
