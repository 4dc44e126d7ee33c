/*
 * Turns an enabled footer state into the footer view object and can wrap it in horizontal dividers
 * for placement in a list. toVO builds the roll, contacts, links, info and logo parts. The
 * contacts and info sections become null when all their source strings are blank. The two divider
 * helpers call toVO and surround its result with fixed-id dividers.
 */
package com.meldalor.footer.impl.fon.ext

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.footer.FooterContactsVO
import com.meldalor.core.uikit.widgets.footer.FooterInfoVO
import com.meldalor.core.uikit.widgets.footer.FooterLinksVO
import com.meldalor.core.uikit.widgets.footer.FooterRollVO
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.footer.impl.fon.R

/**
 * The roll's isExpanded mirrors the footer's isExpanded, so both follow the same footerType check and change
 * together.
 */
fun FooterState.Enabled.toVO(): FooterVO = FooterVO(
    isExpanded = footerType == FooterType.EXPANDED,
    footerRollVO = FooterRollVO(
        title = IStringVO.Resource(R.string.footer_title),
        isExpanded = footerType == FooterType.EXPANDED
    ),
    footerContactsVO = when {
        // The section is dropped only when all three strings are blank, and whitespace-only counts
        // as blank; if any one has text, all three are mapped, so an empty phone still yields
        // phoneUrl "tel:".
        phone.isBlank() && email.isBlank() && contactsInfo.isBlank() -> null
        else -> FooterContactsVO(
            title = IStringVO.Resource(R.string.footer_contacts_title),
            phone = phone.asVO(),
            email = email.asVO(),
            contactsInfo = contactsInfo.asVO(),
            phoneUrl = "tel:$phone",
            emailUrl = "mailto:$email",
            domainBaseUrl = domainBaseUrl,
            originBaseUrl = originBaseUrl
        )
    },
    footerLinksVO = FooterLinksVO(
        column1Links = column1Links?.map { FooterLinksVO.Link(text = it.text.asVO(), url = it.url) },
        column2Links = column2Links?.map { FooterLinksVO.Link(text = it.text.asVO(), url = it.url) }
    ),
    footerInfoVO = when {
        // The same all-blank rule applies to age, infoAge and licenseInfo; a single non-blank
        // field keeps the whole info section.
        age.isBlank() && infoAge.isBlank() && licenseInfo.isBlank() -> null
        else -> FooterInfoVO(
            age = age.asVO(),
            infoAge = infoAge.asVO(),
            licenseInfo = licenseInfo.asVO(),
            domainBaseUrl = domainBaseUrl,
            originBaseUrl = originBaseUrl
        )
    },
    logoImageVOList = logoUrlList.map { IImageVO.Url(url = it) }
)

/**
 * List order is display order, so the 48dp divider sits above the footer.
 */
fun FooterState.Enabled.toVoWithTopDivider(): List<IViewObject> = listOf(
    DividerVO.Horizontal(
        id = "footer_divider",
        height = ISizeVO.Dip(48),
    ),
    toVO(),
)

/**
 * The divider ids are distinct from each other, so the 48dp top and 16dp bottom dividers can
 * coexist in one list.
 */
fun FooterState.Enabled.toVoWithTopAndBottomDivider(): List<IViewObject> = listOf(
    DividerVO.Horizontal(
        id = "top_footer_divider",
        height = ISizeVO.Dip(48)
    ),
    toVO(),
    DividerVO.Horizontal(
        id = "bottom_footer_divider",
        height = ISizeVO.Dip(16)
    )
)
