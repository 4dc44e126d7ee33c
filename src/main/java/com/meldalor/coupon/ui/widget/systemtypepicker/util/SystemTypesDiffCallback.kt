/*
 * Supplies DiffUtil with old and new system-type lists so a RecyclerView can update only the rows
 * that changed.
 */
package com.meldalor.coupon.ui.widget.systemtypepicker.util

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.coupon.ui.vo.SystemTypeVO

internal class SystemTypesDiffCallback(private val oldItems: List<SystemTypeVO>,
                                       private val newItems: List<SystemTypeVO>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size
    /**
     * Identity is betsInSystem alone, so two entries sharing that count are matched and then
     * compared in full by areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition].betsInSystem == newItems[newItemPosition].betsInSystem
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition] == newItems[newItemPosition]
}
