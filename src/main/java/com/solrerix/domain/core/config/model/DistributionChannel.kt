/*
 * Maps each distribution channel to a store label and an auto-update flag; only INTERNAL supports
 * auto-update, every other channel reports false.
 */
package com.solrerix.domain.core.config.model

/**Канал распространения приложения и поддержка автообновления в нём*/
enum class DistributionChannel(val supportsAutoUpdate: Boolean, val channel: String) {
    INTERNAL(true, "Internal"),
    SAMSUNG(false, "Galaxy"),
    HUAWEI(false, "AppGallery"),
    XIAOMI(false, "Xiaomi"),
    NASH(false, "NashStore"),
    VK(false, "VkStore"),
    GOOGLE_PLAY(false, "GooglePlay"),
    OPPO(false, "oppo"),
    PALMSTORE(false, "palmstore");
}
