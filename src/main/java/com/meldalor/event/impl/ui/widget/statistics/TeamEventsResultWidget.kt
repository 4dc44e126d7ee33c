/*
 * Builds a horizontal row of outcome badges, one TeamEventResultWidget per list entry, with the
 * space drawable shown only between children. setViewObject caches the list in items and skips the
 * rebuild when the new list is equal to the cached one.
 */
package com.meldalor.event.impl.ui.widget.statistics

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.meldalor.core.sportbook.api.event.TeamEventResult
import com.meldalor.event.commons.ui.vo.eventheader.TeamEventResultVO
import com.meldalor.event.impl.R

class TeamEventsResultWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Last list bound; assigning it directly skips the rebuild.
     */
    var items: List<TeamEventResultVO>? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_4)
        // Layout previews show a sample row containing each outcome.
        if (isInEditMode) {
            setViewObject(
                listOf(
                    TeamEventResultVO(TeamEventResult.WIN),
                    TeamEventResultVO(TeamEventResult.LOSS),
                    TeamEventResultVO(TeamEventResult.LOSS_IN_EXTRA_TIME),
                    TeamEventResultVO(TeamEventResult.DRAW),
                    TeamEventResultVO(TeamEventResult.WIN_IN_EXTRA_TIME)
                )
            )
        }
    }

    fun setViewObject(viewObject: List<TeamEventResultVO>) {
        // List equality compares elements, so rebinding an equal list keeps the current children,
        // while an empty list clears the row.
        if (items != viewObject) {
            items = viewObject
            // The old children are dropped and rebuilt.
            removeAllViews()
            viewObject.forEach {
                addView(
                    TeamEventResultWidget(context).apply {
                        setViewObject(it)
                    }
                )
            }
        }
    }
}
