package com.meldalor.feature.inappmessaging.impl.network.dto

import com.google.gson.annotations.SerializedName

class InAppMessageDTO(
    val viewName: String,
    val id: String,
    @SerializedName("removed") val isRemoved: Boolean,
    @SerializedName("createTime") val createTimeMillis: Long,
    @SerializedName("shown") val isShown: Boolean,
    @SerializedName("read") val isRead: Boolean,

    @SerializedName("viewFieldValues") val keyValue: InAppKeyValueDTO
)
