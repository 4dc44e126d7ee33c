/*
 * Actions a problem-state view can send back: open bonuses info, or retry.
 */
package com.solrerix.ui.bonuses.impl.main.data

internal enum class BonusesProblemStateAction {
    ACTION_BONUSES_INFO, ACTION_RETRY
}
