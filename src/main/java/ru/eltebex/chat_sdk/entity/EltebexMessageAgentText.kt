package ru.eltebex.chat_sdk.entity

import java.util.Calendar

data class EltebexMessageAgentText(
    override val id: Long,
    override val createdAt: Calendar,
    val text: String,
    val feedbackNeeded: Boolean = false,
    val feedback: EltebexFeedback? = null,
    override val name: String,
    override val avatar: String? = null,
) : EltebexMessage(), EltebexMessageOwner.Agent
