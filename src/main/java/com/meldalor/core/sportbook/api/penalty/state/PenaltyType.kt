package com.meldalor.core.sportbook.api.penalty.state

/*
     UPCOMING - Будущий удар
     CURRENT - Удар на данный момент
     SCORED - Удар забит
     NOT_SCORED - Удар не забит
*/
enum class PenaltyType {
    /**
     * Order matters if ordinals or declaration order drive display or sorting.
     */
    UPCOMING,
    CURRENT,
    SCORED,
    NOT_SCORED,
}
