/*
 * Lists the actions a profile problem state can offer the user.
 */
package com.meldalor.operations.impl.ui.data

enum class ProfileProblemStateAction {
    ACTION_GO_POPULARS,
    ACTION_GO_DEPOSIT,
    ACTION_RETRY,
    ACTION_RESET_BET_TYPE_FILTER
}
