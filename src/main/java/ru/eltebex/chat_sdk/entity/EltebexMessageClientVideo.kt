package ru.eltebex.chat_sdk.entity

import java.util.Calendar

data class EltebexMessageClientVideo(
    override val id: Long,
    override val createdAt: Calendar,
    val file: EltebexFile,
    override val status: EltebexMessageOwner.Client.Status,
    override val localId: Long = id,
) : EltebexMessage(), EltebexMessageOwner.Client
