package com.meldalor.payments.commons.network.request

import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.session.api.network.request.BaseRequestBody

/**
 * Informs backend what data are we are interested in
 * If you not interested for some of optional data just don't set it's CLAIM_*
 * By default claims are built from claimsMask
 */
class FacilitiesRequest (
        clientId: Long?,
        fsid: String?,
        deviceInfo: IDeviceInfo,
        claimsMask: Int,
        val claims: List<String>? = getClaims(claimsMask)
) : BaseRequestBody(clientId, fsid, deviceInfo) {

    companion object {
        /**
         * Flags are distinct bits so they can be OR-ed, e.g. CLAIM_MAIN or CLAIM_FORM = 9.
         */
        const val CLAIM_MAIN = 1
        const val CLAIM_LIMITS = 2 // 1 << 1
        const val CLAIM_PERSONAL_LIMITS = 4 // 1 << 2
        const val CLAIM_FORM = 8 // 1 << 3

        /**
         * Creates list of claims
         * @param claimsMask bitmask of claims to parse | zero for null
         */
        private fun getClaims(claimsMask: Int): MutableList<String>? {
            val list: MutableList<String>? = mutableListOf()
            // Zero or negative masks give null claims rather than an empty list. Bits above
            // CLAIM_FORM are ignored.
            if (claimsMask > 0) {
                // Each set bit adds its name in fixed order. For example, mask 5 gives ["main",
                // "personalLimits"].
                if (claimsMask and CLAIM_MAIN > 0) {
                    list!!.add("main")
                }
                if (claimsMask and CLAIM_LIMITS > 0) {
                    list!!.add("limits")
                }
                if (claimsMask and CLAIM_PERSONAL_LIMITS > 0) {
                    list!!.add("personalLimits")
                }
                if (claimsMask and CLAIM_FORM > 0) {
                    list!!.add("form")
                }
            } else {
                return null
            }
            return list
        }
    }
}
