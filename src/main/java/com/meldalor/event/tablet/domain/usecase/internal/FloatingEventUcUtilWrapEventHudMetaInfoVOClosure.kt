/*
 * Builds the HUD info for the main event from a Long tick value. The score and timer object are
 * fixed when the closure is created. The event name and comment are read from the handler on each
 * call, and the tick is formatted through the timer.
 */
package com.meldalor.event.tablet.domain.usecase.internal

import com.meldalor.data.vo.TimerVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.sdk.tablet.line.util.EventHandler
import io.reactivex.functions.Function

/**
 * Подготавливает VO информации об игровой ситуации основных событий (счёт, результат, таймер)
 */
internal class FloatingEventUcUtilWrapEventHudMetaInfoVOClosure(
    private val score: String,
    private val mainEventHandler: EventHandler,
    private val timerVO: TimerVO
) : Function<Long, FloatingEventHudMetaInfoVO.Info> {

    override fun apply(it: Long): FloatingEventHudMetaInfoVO.Info {
        // The comment is optional: stripExternalUrl runs only when a comment is present, and
        // otherwise the field stays null.
        return FloatingEventHudMetaInfoVO.Info(
            score = score,
            eventTitle = mainEventHandler.event.name,
            comment = mainEventHandler.event.comment?.stripExternalUrl(),
            time = timerVO.formattedCurrentTimer(it)
        )
    }
}
