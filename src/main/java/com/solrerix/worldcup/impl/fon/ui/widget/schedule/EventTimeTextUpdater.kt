/*
 * Builds the callback that writes a formatted event time into a schedule item's time view. The
 * view object must be a LineTableEventVO, because the cast throws when the callback runs.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import android.text.SpannableStringBuilder
import com.solrerix.ui.core.common.ext.style
import com.solrerix.worldcup.impl.fon.R
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO

// Shows the formatted time, prefixed by the extra event title when there is one.
internal fun updateEventTimeText(
    vo: IViewObject,
    holder: WorldCupScheduleItemWidget.Holder
): (String) -> Unit = { formattedTime: String ->
    val extraEventTitle = (vo as LineTableEventVO).extraEventTitle
    holder.eventTimeTv.text = if (extraEventTitle != null) {
        // With an extra title, the text is the title in bold red, a space, then the time in bold
        // grey, both styled with the text view's context.
        SpannableStringBuilder().append(
            extraEventTitle.style(R.style.Widget_Betting_Text_Bold_12_ColorAccentRed_100, holder.eventTimeTv.context)
        ).append(" ")
            .append(
                formattedTime.style(R.style.Widget_Betting_Text_Bold_12_ColorGrey_900_100, holder.eventTimeTv.context)
            )
    } else {
        // Without a title, the plain string is set and the view keeps its current text appearance.
        formattedTime
    }
}
