/*
 * Animates the thumb to the track's end or start, keeping glue.trackPoint in sync on each frame.
 * Start, end and cancel are handled by SetListenerAdapter together with doAfterHudHidden.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal

internal class MoveThumbOnEnd(
    private val glue: Glue,
    private val doAfterHudHidden: () -> Boolean
) : () -> Unit {
    override fun invoke() {
        glue.createThumbMoveToRelativePositionAnimation(
            when (glue.defaultToEndPosition) {
                true -> glue.track.width.toFloat()
                false -> 0f
            }
        )
            .setUpdateListener {
                // On each frame, the thumb's current x becomes a relative position, which is
                // truncated to an Int to look up the track point.
                glue.trackPoint = glue.track.getTrackPoint(
                    glue.computeThumbRelativePositionX(glue.thumb.x).toInt()
                )
            }
            .let { animator ->
                animator.setListener(
                    SetListenerAdapter(animator, glue, glue, doAfterHudHidden, glue)
                )
            }
            .start()
    }
}
