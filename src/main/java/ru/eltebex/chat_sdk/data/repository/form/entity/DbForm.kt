package ru.eltebex.chat_sdk.data.repository.form.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A form (the client's additional fields) of one channel: the client it was filled for, the fields
 * as JSON, and whether the server has it.
 */
@Entity
data class DbForm(
    @PrimaryKey val id: Long,
    val userKey: String?,
    val fields: String?,
    val sent: Boolean,
)
