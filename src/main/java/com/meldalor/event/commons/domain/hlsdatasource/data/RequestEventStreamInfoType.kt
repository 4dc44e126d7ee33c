/*
 * Selects whether a stream request asks for video or audio.
 */
package com.meldalor.event.commons.domain.hlsdatasource.data

enum class RequestEventStreamInfoType {
    VIDEO,
    AUDIO
}
