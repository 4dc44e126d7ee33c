/*
 * Models an info item as either a plain image with a click url or a templated card, both
 * identified by a string id.
 */
package com.meldalor.loyalty.domain.data

sealed class InfoEntity {

    /**
     * Declared on the sealed base so items can be matched by id without checking which variant
     * they are.
     */
    abstract val id: String

    data class Simple(
        override val id: String,
        val imageUrl: String?,
        val clickUrl: String?
    ) : InfoEntity()

    data class WithTemplate(
        override val id: String,
        val template: Template
    ) : InfoEntity() {

        data class Template(
            val type: Int,

            val caption: String?,
            val subtitle: String?,
            val text: String?,
            val buttonText: String?,

            val colorBackground: Int?,
            val colorText: Int?,

            val clickUrl: String?,
            val imageUrl: String?,
            val logoImageUrl: String?,

            val isButtonHidden: Boolean,
            val useOnlyBackgroundImage: Boolean,
            val notUseGradient: Boolean
        )
    }
}
