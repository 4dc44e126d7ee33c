/*
 * Enum of actions for a chat problem state; one value only.
 */
package com.meldalor.feature.chat.impl.ui.data

enum class ChatProblemStateAction {
    ACTION_GO_HELP_CENTER,
}
