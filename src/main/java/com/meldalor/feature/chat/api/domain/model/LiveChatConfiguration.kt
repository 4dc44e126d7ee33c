/*
 * Groups a required licence number with optional group, visitor name and email, and custom string
 * variables.
 */
package com.meldalor.feature.chat.api.domain.model

import java.util.HashMap

data class LiveChatConfiguration(
    val licenceNumber: String,
    val groupId: String?,
    val visitorName: String?,
    val visitorEmail: String?,
    val customVariables: HashMap<String, String>?
)
