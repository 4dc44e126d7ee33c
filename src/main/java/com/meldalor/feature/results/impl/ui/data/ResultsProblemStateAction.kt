/*
 * Actions offered from a results problem state: clear the filter or reload.
 */
package com.meldalor.feature.results.impl.ui.data

enum class ResultsProblemStateAction {
    ACTION_CLEAR_FILTER,
    ACTION_RELOAD,
}
