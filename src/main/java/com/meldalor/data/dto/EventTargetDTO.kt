/*
 * Lists the two event targets: video and the match center.
 */
package com.meldalor.data.dto

enum class EventTargetDTO {
    VIDEO,
    MATCH_CENTER,
}
