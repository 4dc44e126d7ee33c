/*
 * Lists the actions an event problem state can offer; ACTION_POPULARS is its only value.
 */
package com.meldalor.event.impl.ui.data

enum class EventProblemStateAction {
    ACTION_POPULARS
}
