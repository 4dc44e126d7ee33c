/*
 * Immutable value holding a process kind, an optional id and a state.
 */
package com.meldalor.process.commons.domain

data class ProcessBriefState(
    val processKind: String,
    val processId: String?,
    val processState: String
)
