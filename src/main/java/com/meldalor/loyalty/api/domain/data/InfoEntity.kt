/*
 * Models an info entry as two sealed variants sharing an id, two banner-switching values and a
 * nullable sort order. WithTemplate nests a Template of texts, colors, image links and display
 * flags, while Simple holds only image and click links. A when over InfoEntity can cover both
 * variants without an else branch.
 */
package com.meldalor.loyalty.api.domain.data

sealed class InfoEntity {

    abstract val id: String
    abstract val switchableBannerSettings: Int
    /**
     * Unlike the settings value, this may be null, so readers must handle its absence themselves.
     */
    abstract val switchableBannerMinutes: Int?
    abstract val sortOrder: Double?

    data class WithTemplate(
        override val id: String,
        val template: Template,
        override val sortOrder: Double?,
        override val switchableBannerSettings: Int,
        override val switchableBannerMinutes: Int?,
    ) : InfoEntity() {
        data class Template(
            val type: Int,
            val title: String?,
            val caption: String?,
            val subtitle: String?,
            val text: String?,
            val buttonText: String?,
            val colorBackground: Int?,
            val colorText: Int?,
            val clickUrl: String?,
            val imageUrl: String?,
            val imageFileName: String?,
            val logoImageUrl: String?,
            val iconImage: String?,
            val regulatorsLogoUrl: String?,
            val isButtonHidden: Boolean,
            val useOnlyBackgroundImage: Boolean,
            val notUseGradient: Boolean,
            val subtitleColor: Int?,
            val buttonTextColor: Int?,
            val buttonBackgroundColor: Int?,
            val buttonBorderColor: Int?,
            val opacity: Double?
        )
    }

    data class Simple(
        override val id: String,
        val imageUrl: String?,
        val imageFileName: String?,
        val clickUrl: String?,
        override val switchableBannerSettings: Int,
        override val switchableBannerMinutes: Int?,
    ) : InfoEntity() {
        /**
         * Computed by a getter rather than passed in, so every Simple reports null and any
         * ordering by sortOrder must place nulls somewhere.
         */
        override val sortOrder: Double?
            get() = null
    }
}
