package com.meldalor.navigation.ui.view.data

/**
 * Тип операции перехода:
 * Replace – замена,
 * Forward – переход вперёд,
 * Back – переход назад
 */
sealed class TransitionOperation {
    /**
     * These are singleton objects, so code can compare them by identity or match them in an
     * exhaustive when.
     */
    object Replace: TransitionOperation()
    object Forward: TransitionOperation()
    object Back: TransitionOperation()
}
