/*
 * Request body for the click-stream POST, where data holds Base64-encoded event JSON.
 */
package com.meldalor.analytics.common.clickstream.query

class ClickStreamRequest(
    val deviceId: Long,
    val clientId: Long?,
    val fsid: String?,
    val data: String,
    val sysId: Int
)
