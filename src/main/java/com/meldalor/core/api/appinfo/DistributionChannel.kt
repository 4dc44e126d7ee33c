/*
 * Distribution stores, each with a label; only INTERNAL is marked as supporting auto-update.
 */
package com.meldalor.core.api.appinfo

enum class DistributionChannel(val supportsAutoUpdate: Boolean, val channel: String) {
    INTERNAL(true, "Internal"), SAMSUNG(false, "Galaxy"), HUAWEI(false, "AppGallery"), XIAOMI(
        false, "Xiaomi"
    ),
    NASH(false, "NashStore"), VK(false, "VkStore"), GOOGLE_PLAY(false, "GooglePlay"), OPPO(false, "OPPO");
}
