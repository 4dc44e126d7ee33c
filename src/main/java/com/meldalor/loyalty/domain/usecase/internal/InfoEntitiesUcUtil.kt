/*
 * Turns domain info entities into view objects for the banner UI. createInfoEntityVO picks a
 * branch by entity kind, and template entities go through mapTemplate, which checks the numeric
 * template type and the fields that type needs. Every click URL passes through
 * replacePlaceholders, which hands the shared banner utility two callbacks: one that resolves a
 * single placeholder from session, profile and device data, and one that appends missing
 * parameters. The object holds no state; the watchers and device module are passed down through
 * every call.
 */
package com.meldalor.loyalty.domain.usecase.internal

import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.loyalty.domain.data.InfoEntity
import com.meldalor.loyalty.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.ui.vo.InfoEntityVO
import com.meldalor.process.ident.ui.widget.utils.com.meldalor.loyalty.domain.controller.internal.BannerCommonUtil

import timber.log.Timber

internal object InfoEntitiesUcUtil {

    /**
     * Returns null only for a template entity whose template cannot be mapped, so callers must
     * drop nulls. The when has no else branch, so these two cases cover every InfoEntity.
     */
    fun createInfoEntityVO(
        infoEntity: InfoEntity,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule,
    ): InfoEntityVO? {
        return when (infoEntity) {
            is InfoEntity.Simple -> {
                // Simple entities always map; a null imageUrl or clickUrl stays null in the view
                // object instead of failing.
                InfoEntityVO.Simple(
                    id = infoEntity.id,
                    image = infoEntity.imageUrl?.let { ImageVO.Url(it) },
                    clickUrl = infoEntity.clickUrl?.let {
                        replacePlaceholders(
                            url = it,
                            sessionWatcher = sessionWatcher,
                            profileWatcher = profileWatcher,
                            deviceInfoModule = deviceInfoModule
                        )
                    },
                )
            }

            is InfoEntity.WithTemplate -> {
                // An unsupported template type makes mapTemplate return null, and the ?.let then
                // skips building the view object, so a type 5 template gives null for the whole
                // entity.
                mapTemplate(
                    template = infoEntity.template,
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                )?.let {
                    InfoEntityVO.WithTemplate(
                        id = infoEntity.id,
                        template = it,
                    )
                }
            }
        }
    }

    /**
     * Required fields are read with !!, so the data must supply every field the chosen type needs;
     * a missing one throws instead of returning null. Only an unknown type number yields null.
     */
    private fun mapTemplate(
        template: InfoEntity.WithTemplate.Template,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule,
    ): InfoBannerTemplateVO? {
        return when (template.type) {
            // Type 1 needs caption, text, both colors and clickUrl; button text and image are
            // optional.
            1 -> InfoBannerTemplateVO.Type1(
                caption = template.caption!!, // non-null for type 1
                text = template.text!!, // non-null for type 1
                buttonText = template.buttonText,
                colorBackground = template.colorBackground!!.adjustColorAlpha(),
                colorText = template.colorText!!.adjustColorAlpha(),
                clickUrl = replacePlaceholders(
                    url = template.clickUrl!!, // non-null for type 1
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                ),
                image = template.imageUrl?.let { ImageVO.Url(it) },
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient
            )

            // Type 2 has the same requirements as type 1 but takes a subtitle in place of body
            // text.
            2 -> InfoBannerTemplateVO.Type2(
                caption = template.caption!!, // non-null for type 2
                subtitle = template.subtitle!!, // non-null for type 2
                buttonText = template.buttonText,
                colorBackground = template.colorBackground!!.adjustColorAlpha(),
                colorText = template.colorText!!.adjustColorAlpha(),
                clickUrl = replacePlaceholders(
                    url = template.clickUrl!!, // non-null for type 2
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                ),
                image = template.imageUrl?.let { ImageVO.Url(it) },
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient
            )

            // Type 3 carries only a caption as text, alongside the same required colors and
            // clickUrl.
            3 -> InfoBannerTemplateVO.Type3(
                caption = template.caption!!, // non-null for type 3
                buttonText = template.buttonText,
                colorBackground = template.colorBackground!!.adjustColorAlpha(),
                colorText = template.colorText!!.adjustColorAlpha(),
                clickUrl = replacePlaceholders(
                    url = template.clickUrl!!, // non-null for type 3
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                ),
                image = template.imageUrl?.let { ImageVO.Url(it) },
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient
            )

            // Type 4 has no caption, and its subtitle and background color are optional. Text
            // color and clickUrl are still required, and among the four types only this one adds a
            // logo image.
            4 -> InfoBannerTemplateVO.Type4(
                subtitle = template.subtitle,
                colorBackground = template.colorBackground?.adjustColorAlpha(),
                colorText = template.colorText!!.adjustColorAlpha(),
                clickUrl = replacePlaceholders(
                    url = template.clickUrl!!, // non-null for type 4
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                ),
                image = template.imageUrl?.let { ImageVO.Url(it) },
                logoImage = template.logoImageUrl?.let { ImageVO.Url(it) },
                isButtonHidden = template.isButtonHidden,
                useOnlyBackgroundImage = template.useOnlyBackgroundImage,
                notUseGradient = template.notUseGradient
            )

            else -> {
                // Any other number, such as 0 or 5, is logged as a warning and yields null.
                Timber.w("Unsupported template type: ${template.type}")
                null
            }
        }
    }

    /**
     * Plugs the local placeholder lookup into the shared utility through a lambda. The second
     * lambda passes adjustedUrl and the already present parameters back to
     * BannerCommonUtil.appendMissingParams, along with the same watchers and device module.
     */
    private fun replacePlaceholders(
        url: String,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule,
    ): String {
        return BannerCommonUtil.replacePlaceholders(
            rawString = url,
            resolvePlaceholder = { placeholder ->
                resolvePlaceholder(
                    placeholder = placeholder,
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule,
                )
            },
            appendMissingParams = { adjustedUrl, presentParams ->
                BannerCommonUtil.appendMissingParams(
                    url = adjustedUrl,
                    presentParams = presentParams,
                    sessionWatcher = sessionWatcher,
                    profileWatcher = profileWatcher,
                    deviceInfoModule = deviceInfoModule
                )
            }
        )
    }

    /**
     * Maps one placeholder name to a value read from the watchers and device module at the moment
     * it is called. Both locale and lang resolve to the same ISO2 locale. An unknown name yields
     * null, and userName is also null when there is no profile.
     */
    private fun resolvePlaceholder(
        placeholder: String,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule
    ) = when (placeholder) {
        "locale", "lang" -> deviceInfoModule.locale_ISO2()
        "userName" -> profileWatcher.profile?.name
        "fsid" -> sessionWatcher.locallyStoredFsid
        "sysId" -> deviceInfoModule.sysId()
        "clientId" -> profileWatcher.clientId
        "currencyCode" -> profileWatcher.currency.currencyCode
        "currencyFraction" -> profileWatcher.fracSize
        else -> null
    }

    // A color with zero alpha is treated as fully opaque
    private fun Int.adjustColorAlpha() = if (android.graphics.Color.alpha(this) == 0) {
        // Only the alpha byte changes: 0x00336699 becomes 0xFF336699, while 0x80336699 is returned
        // unchanged by the else branch.
        android.graphics.Color.argb(0xff, android.graphics.Color.red(this), android.graphics.Color.green(this), android.graphics.Color.blue(this))
    } else {
        this
    }
}
