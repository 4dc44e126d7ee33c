/*
 * Tells RecyclerView's DiffUtil how two TopEntity lists differ. Rows match by id only when both
 * are the same subtype. Matched rows are then compared by content to decide whether they must be
 * rebound.
 */
package com.meldalor.top.ui.vo.diff

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.top.ui.vo.TopEntity

class TopEntityDiffUtilCallback : DiffUtil.Callback {

    private val oldItems: List<TopEntity>
    private val newItems: List<TopEntity>

    constructor(oldItems: List<TopEntity>, newItems: List<TopEntity>) : super() {
        this.oldItems = oldItems
        this.newItems = newItems
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Mixed subtypes never match. So a position that changes from header to event is treated as
     * one removal plus one insertion, not as a change.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].let { oldItem ->
            newItems[newItemPosition].let { newItem ->
                when {
                    // Headers
                    oldItem is TopEntity.DisciplineHeader && newItem is TopEntity.DisciplineHeader -> oldItem.id == newItem.id
                    oldItem is TopEntity.TournamentHeader && newItem is TopEntity.TournamentHeader -> oldItem.id == newItem.id

                    // Events
                    oldItem is TopEntity.TopEvent && newItem is TopEntity.TopEvent -> oldItem.id == newItem.id

                    // Anything else
                    else -> false
                }
            }
        }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].let { oldItem ->
            newItems[newItemPosition].let { newItem ->
                when {
                    // A discipline header rebinds when its markets, selected market or any other field change.
                    oldItem is TopEntity.DisciplineHeader && newItem is TopEntity.DisciplineHeader ->
                        oldItem == newItem

                    // Only shouldShowName and headers are compared here. A change in any other
                    // tournament header field will not rebind the row.
                    oldItem is TopEntity.TournamentHeader && newItem is TopEntity.TournamentHeader ->
                        oldItem.shouldShowName == newItem.shouldShowName && oldItem.headers == newItem.headers

                    // Events are always rebound
                    oldItem is TopEntity.TopEvent && newItem is TopEntity.TopEvent -> false

                    else -> false
                }
            }
        }

    /**
     * A null payload means every changed row is rebound in full, with no partial update.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
