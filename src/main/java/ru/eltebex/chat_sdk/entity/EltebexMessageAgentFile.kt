package ru.eltebex.chat_sdk.entity

import java.util.Calendar

data class EltebexMessageAgentFile(
    override val id: Long,
    override val createdAt: Calendar,
    val file: EltebexFile,
    override val name: String,
    override val avatar: String? = null,
) : EltebexMessage(), EltebexMessageOwner.Agent
