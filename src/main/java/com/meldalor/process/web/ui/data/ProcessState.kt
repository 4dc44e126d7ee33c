/*
 * Process status value with a required type plus an optional kind, id and state.
 */
package com.meldalor.process.web.ui.data

data class ProcessState(
    val type: String,
    val processKind: String?,
    val processId: String?,
    val processState: String?
)
