package com.meldalor

/**
 * Значения времени анимаций экранов
 */
object AnimDuration {

    /**
     * Slide duration of the bet container in milliseconds; long duration type as animators expect.
     */
    const val BET_CONTAINER_SLIDE: Long = 300
}
