/*
 * Reports the phone's current cellular data network as a short label by grouping TelephonyManager
 * network type codes into 2G, EDGE, 3G and LTE.
 */
package com.meldalor.feature.chat.commons.domain.util

import android.content.Context
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS

import com.solrerix.ui.core.common.ext.getTelephonyManager

/**
 * Reads networkType from the TelephonyManager obtained through the getTelephonyManager extension
 * on the given context.
 */
internal fun networkType(context: Context): String = with(context.getTelephonyManager()) {
    // EDGE is kept apart from the other 2G types, and any code not listed yields text of the form
    // unknown (N), where N is the raw integer code.
    when (val networkType = this.networkType) {
        NETWORK_TYPE_GPRS,
        NETWORK_TYPE_CDMA,
        NETWORK_TYPE_1xRTT,
        NETWORK_TYPE_IDEN, -> NETWORK_2G
        NETWORK_TYPE_EDGE -> NETWORK_EDGE
        NETWORK_TYPE_UMTS,
        NETWORK_TYPE_EVDO_0,
        NETWORK_TYPE_EVDO_A,
        NETWORK_TYPE_HSDPA,
        NETWORK_TYPE_HSUPA,
        NETWORK_TYPE_HSPA,
        NETWORK_TYPE_EVDO_B,
        NETWORK_TYPE_HSPAP,
        NETWORK_TYPE_EHRPD,
        -> NETWORK_3G
        NETWORK_TYPE_LTE -> NETWORK_LTE
        else -> "unknown ($networkType)"
    }
}

/**
 * These are the labels returned by networkType, and they are public so that callers can compare
 * against them.
 */
const val NETWORK_2G = "2g"
const val NETWORK_EDGE = "edge"
const val NETWORK_3G = "3g"
const val NETWORK_LTE = "lte"
