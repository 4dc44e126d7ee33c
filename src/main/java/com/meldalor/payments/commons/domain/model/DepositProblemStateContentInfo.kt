/*
 * Immutable problem-state content: optional texts and redirect URL plus a non-null timer.
 */
package com.meldalor.payments.commons.domain.model

data class DepositProblemStateContentInfo(
    val title: String?,
    val description: String?,
    val buttonText: String?,
    val timer: Int,
    val redirectUrl: String?,
)
