/*
 * Defines four distinct actions, three of which apply a filter.
 */
package com.meldalor.line.impl.fon.ui.data

enum class LineProblemStateAction {
    APPLY_MC_FILTER,
    APPLY_AUDIO_FILTER,
    APPLY_VIDEO_FILTER,
    GO_TOP
}
