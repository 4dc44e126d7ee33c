package com.solrerix.ui.core.common.ext

/**
 * Fragment transition animations: enter and exit for the transaction, popEnter and popExit for
 * going back (0 for none).
 */
class FragmentTransition(
    val enter: Int,
    val exit: Int,
    val popEnter: Int = 0,
    val popExit: Int = 0
)
