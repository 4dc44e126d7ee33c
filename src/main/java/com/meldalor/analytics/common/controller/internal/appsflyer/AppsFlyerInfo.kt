/*
 * Snapshot of AppsFlyer conversion attribution fields. Each field is null when its key was absent.
 */
package com.meldalor.analytics.common.controller.internal.appsflyer

data class AppsFlyerInfo(
    val afPrt: String?,
    val afChannel: String?,
    val afAd: String?,
    val mediaSource: String?,
    val campaign: String?,
    val clickId: String?,
)
