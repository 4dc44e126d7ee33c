/*
 * Converts loyalty InfoEntity banners into InfoEntityVO view objects for the UI, dropping banners
 * the user has closed and templates the code cannot map. createInfoEntityVO is the entry point:
 * simple entities are wrapped directly, while templated ones go through mapTemplate, which picks a
 * view object by the numeric template type and normalises its colours with adjustColorAlpha and
 * adjustColorOpacity. Click URLs from both paths pass through replacePlaceholders, which hands
 * BannerCommonUtil a lookup built on resolvePlaceholder plus a callback that appends parameters
 * missing from the URL. No state is kept between calls; session, profile and device data come in
 * as arguments on every call.
 */
package com.meldalor.loyalty.commons.domain.usecase.util

import android.graphics.Color
import com.solrerix.ui.core.common.ext.asImageUrl
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.loyalty.api.domain.data.InfoEntity
import com.meldalor.loyalty.commons.domain.controller.internal.BannerCommonUtil
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.commons.ui.vo.InfoEntityVO
import timber.log.Timber

/**
 * Stateless holder, so its functions can be called from any use case without setup or ordering
 * constraints.
 */
object InfoEntitiesUcUtil {

    /**
     * Returns null in two cases: the entity id is in closedBannerIds, or the entity is templated
     * and mapTemplate could not map its type. Closability is only a flag copied from
     * closableBannerIds; it never filters anything out.
     */
    fun createInfoEntityVO(
        infoEntity: InfoEntity,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo,
        closableBannerIds: Set<String>,
        closedBannerIds: Set<String>,
        isSignedIn: Boolean,
        lang: String
    ): InfoEntityVO? {
        // The closed check runs before any mapping, so a closed banner never has its template
        // built or its URL placeholders resolved.
        if (closedBannerIds.contains(infoEntity.id)) return null
        return when (infoEntity) {
            is InfoEntity.Simple -> InfoEntityVO.Simple(
                id = getId(isSignedIn, lang, infoEntity.id),
                entityId = infoEntity.id,
                image = infoEntity.imageUrl?.asImageUrl(),
                imageFileName = infoEntity.imageFileName,
                clickUrl = infoEntity.clickUrl?.let { replacePlaceholders(it, sessionWatcher, profileWatcher, deviceInfo) },
                isClosable = closableBannerIds.contains(infoEntity.id)
            )

            is InfoEntity.WithTemplate -> {
                // mapTemplate uses !! on fields such as colorText, so a template missing a field
                // its type requires throws here instead of returning null.
                val templateVO = mapTemplate(
                    template = infoEntity.template,
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfo = deviceInfo
                )
                // A template that maps to null drops the whole entity, so the caller's list simply
                // has one banner fewer.
                if (templateVO == null) null
                else InfoEntityVO.WithTemplate(
                    id = getId(isSignedIn, lang, infoEntity.id),
                    entityId = infoEntity.id,
                    template = templateVO,
                    isClosable = closableBannerIds.contains(infoEntity.id),
                    image = infoEntity.template.imageFileName,
                    imageFileName = infoEntity.template.imageFileName,
                )
            }
        }
    }

    /**
     * Maps template types 1 to 6 and returns null for any other number. Every type requires
     * colorText. Text colours go through adjustColorAlpha, while button background and border
     * colours take their alpha from template.opacity via adjustColorOpacity.
     */
    private fun mapTemplate(
        template: InfoEntity.WithTemplate.Template,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): InfoBannerTemplateVO? {
        return when (template.type) {
            // Type 1 requires caption and text. The subtitle and button text colours fall back to
            // colorText, and the border colour falls back to buttonTextColor and then colorText.
            // All of these fallbacks are resolved before the colours are adjusted.
            1 -> InfoBannerTemplateVO.Type1(
                caption = template.caption!!,
                text = template.text!!,
                buttonText = template.buttonText,
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) },
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                clickUrl = replacePlaceholders(template.clickUrl, sessionWatcher, profileWatcher, deviceInfo),
                image = template.imageUrl?.asImageUrl(),
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient,
                regulatorsLogoUrl = template.regulatorsLogoUrl?.asImageUrl(),
                imageFileName = template.imageFileName
            )
            // Type 2 has the same shape as type 1, except that it requires subtitle instead of
            // text.
            2 -> InfoBannerTemplateVO.Type2(
                caption = template.caption!!,
                subtitle = template.subtitle!!,
                buttonText = template.buttonText,
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) },
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                clickUrl = replacePlaceholders(template.clickUrl, sessionWatcher, profileWatcher, deviceInfo),
                image = template.imageUrl?.asImageUrl(),
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient,
                regulatorsLogoUrl = template.regulatorsLogoUrl?.asImageUrl(),
                imageFileName = template.imageFileName
            )
            // Type 3 requires only caption among the text fields; the colour, URL and image
            // handling matches types 1 and 2.
            3 -> InfoBannerTemplateVO.Type3(
                caption = template.caption!!,
                buttonText = template.buttonText,
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) },
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                clickUrl = replacePlaceholders(template.clickUrl, sessionWatcher, profileWatcher, deviceInfo),
                image = template.imageUrl?.asImageUrl(),
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient,
                regulatorsLogoUrl = template.regulatorsLogoUrl?.asImageUrl(),
                imageFileName = template.imageFileName
            )
            // Type 4 has no caption or button text, leaves subtitle optional and adds a logo image
            // resolved from logoImageUrl.
            4 -> InfoBannerTemplateVO.Type4(
                subtitle = template.subtitle,
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) },
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                clickUrl = replacePlaceholders(template.clickUrl, sessionWatcher, profileWatcher, deviceInfo),
                image = template.imageUrl?.asImageUrl(),
                logoImage = template.logoImageUrl?.asImageUrl(),
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient,
                regulatorsLogoUrl = template.regulatorsLogoUrl?.asImageUrl(),
                imageFileName = template.imageFileName
            )
            // Type 5 is built from exactly the same template fields as type 4; only the resulting
            // view object class differs.
            5 -> InfoBannerTemplateVO.Type5(
                subtitle = template.subtitle,
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) },
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                clickUrl = replacePlaceholders(template.clickUrl, sessionWatcher, profileWatcher, deviceInfo),
                image = template.imageUrl?.asImageUrl(),
                logoImage = template.logoImageUrl?.asImageUrl(),
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient,
                regulatorsLogoUrl = template.regulatorsLogoUrl?.asImageUrl(),
                imageFileName = template.imageFileName
            )

            // Type 6 substitutes empty strings for a missing title or text and 0 for a missing
            // background colour, so only colorText is required. It has no click URL and uses
            // iconImage instead of the background image fields.
            6 -> InfoBannerTemplateVO.Type6(
                title = template.title ?: "",
                text = template.text ?: "",
                colorBackground = template.colorBackground?.let { adjustColorAlpha(it) } ?: 0,
                colorText = adjustColorAlpha(template.colorText!!),
                subtitleColor = adjustColorAlpha(template.subtitleColor ?: template.colorText!!),
                buttonTextColor = adjustColorAlpha(template.buttonTextColor ?: template.colorText!!),
                buttonBackgroundColor = template.buttonBackgroundColor?.let { adjustColorOpacity(it, template.opacity) },
                buttonBorderColor = (template.buttonBorderColor ?: template.buttonTextColor ?: template.colorText)?.let {  adjustColorOpacity(it, template.opacity) },
                iconImage = template.iconImage?.asImageUrl(),
                imageFileName = template.imageFileName
            )
            else -> {
                // Unknown types are only logged as a warning, and the null that follows makes
                // createInfoEntityVO skip the entity.
                Timber.w("Unsupported template type: ${template.type}")
                null
            }
        }

    }

    /**
     * Keeps the colour's RGB channels and rewrites only a zero alpha byte. For example, 0x00FF8800
     * becomes 0xFFFF8800, and 0x80FF8800 keeps alpha 0x80.
     */
    private fun adjustColorAlpha(color: Int): Int {
        // Kotlin's shr is an arithmetic shift, so a colour with the top bit set gives a negative
        // number here (0x80FF8800 gives -128). That value is not zero, and the 0xFF mask, applied
        // after the let, turns it back into 0x80.
        val alpha = 0xFF and (color shr 24).let { if (it == 0) 0xFF else it } // Нулевая альфа означает полную непрозрачность
        val red = 0xFF and (color shr 16)
        val green = 0xFF and (color shr 8)
        val blue = 0xFF and color
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * Discards the colour's own alpha byte and builds a new one from opacity. A null opacity gives
     * 255, and 0.5 gives 127, because 127.5 is truncated by toInt().
     */
    private fun adjustColorOpacity(color: Int, opacity: Double?): Int {
        val alpha = ((opacity ?: 1.0) * 255).toInt()
        val red = 0xFF and (color shr 16)
        val green = 0xFF and (color shr 8)
        val blue = 0xFF and color
        return Color.argb(alpha, red, green, blue)
    }

    // Подставляет значения сессии, профиля и устройства вместо плейсхолдеров в URL
    private fun replacePlaceholders(
        url: String?,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ) = BannerCommonUtil.replacePlaceholders(
        url,
        { placeholder -> resolvePlaceholder(placeholder, sessionWatcher, profileWatcher, deviceInfo) },
        { resolvedUrl, presentParams -> BannerCommonUtil.appendMissingParams(resolvedUrl, presentParams, sessionWatcher, profileWatcher, deviceInfo) },
    )

    /**
     * Placeholders resolve through this one table; parameters missing from the url are appended
     * by BannerCommonUtil.appendMissingParams. Unknown placeholder names resolve to null, and
     * "locale" and "lang" are treated as the same value.
     */
    internal fun resolvePlaceholder(
        placeholder: String,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfo: IDeviceInfo
    ): Any? = when (placeholder) {
        "locale", "lang" -> deviceInfo.localeISO2
        "userName" -> profileWatcher.profile?.name
        "fsid" -> sessionWatcher.fsid
        "sysId" -> deviceInfo.sysId
        "clientId" -> profileWatcher.clientId
        "currencyCode" -> profileWatcher.currency.currencyCode
        "currencyFraction" -> profileWatcher.fracSize
        else -> null
    }

    /**
     * Builds an id that includes sign-in state and language, so the same entity gets a different
     * id in each case. For example, signed in with lang "en" and id "42", the result is
     * "authorised_banner_en_42". entityId keeps the raw id used for the closed and closable
     * checks.
     */
    private fun getId(isSignedIn: Boolean, lang: String, id: String) =
        if (isSignedIn) "authorised_banner_${lang}_$id" else "no_authorised_banner_${lang}_$id"
}
