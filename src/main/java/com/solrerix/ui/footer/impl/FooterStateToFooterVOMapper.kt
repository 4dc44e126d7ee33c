/*
 * Turns a FooterState into footer view objects. Both map overloads branch on the sealed state:
 * Disabled yields nothing, and Enabled goes through toVO. toVO builds the roll header, optional
 * contacts and info blocks, link columns resolved through the injected IUrlFormatter, and logo
 * images. The list overload can wrap the footer in fixed dividers.
 */
package com.solrerix.ui.footer.impl

import com.solrerix.ui.footer.impl.R
import com.solrerix.domain.footer.model.FooterLink
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.solrerix.ui.footer.api.FooterState
import com.solrerix.ui.footer.api.FooterType
import com.solrerix.ui.footer.api.IFooterStateToFooterVOMapper
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.footer.FooterContactsVO
import com.meldalor.core.uikit.widgets.footer.FooterInfoVO
import com.meldalor.core.uikit.widgets.footer.FooterLinksVO
import com.meldalor.core.uikit.widgets.footer.FooterRollVO
import com.meldalor.core.uikit.widgets.footer.FooterVO
import javax.inject.Inject

class FooterStateToFooterVOMapper @Inject constructor(
  private val urlFormatter: IUrlFormatter
) : IFooterStateToFooterVOMapper {

  /**
   * The result is ordered top divider, footer, bottom divider; listOfNotNull drops any divider
   * whose flag is false, so two false flags give a one-item list.
   */
  override fun map(footerState: FooterState, withTopDivider: Boolean, withBottomDivider: Boolean): List<IViewObjectV2> {
    return when (footerState) {
      // Disabled gives an empty list, with no dividers left on their own.
      FooterState.Disabled -> emptyList()
      is FooterState.Enabled -> listOfNotNull(if (withTopDivider) getTopDivider() else null, toVO(footerState), if (withBottomDivider) getBottomDivider() else null)
    }
  }

  /**
   * Null stands for Disabled; Enabled always yields a FooterVO.
   */
  override fun map(footerState: FooterState): FooterVO? {
    return when (footerState) {
      FooterState.Disabled -> null
      is FooterState.Enabled -> toVO(footerState)
    }
  }

  private fun toVO(footerState: FooterState.Enabled): FooterVO {
    // The roll header and the top-level isExpanded use the same EXPANDED check, so COLLAPSED gives
    // false for both.
    val isExpanded = footerState.footerType == FooterType.EXPANDED
    return FooterVO(
      footerRollVO = FooterRollVO(
        title = IStringVO.Resource(R.string.footer_title),
        isExpanded = footerState.footerType == FooterType.EXPANDED
      ),
      footerContactsVO = if (footerState.phone.isNotBlank() || footerState.email.isNotBlank() || footerState.contactsInfo.isNotBlank()) {
        // Built if any of phone, email or contactsInfo is non-blank; the tel: and mailto: urls are
        // still formed from blank parts, e.g. phone "" gives "tel:".
        FooterContactsVO(
          title = IStringVO.Resource(R.string.footer_contacts_title),
          phone = footerState.phone.asVO(),
          email = footerState.email.asVO(),
          contactsInfo = footerState.contactsInfo.asVO(),
          phoneUrl = "tel:${footerState.phone}",
          emailUrl = "mailto:${footerState.email}",
          domainBaseUrl = footerState.domainBaseUrl,
          originBaseUrl = footerState.originBaseUrl
        )
      } else {
        // Whitespace-only or empty values for all three omit the section.
        null
      },
      footerLinksVO = FooterLinksVO(
        column1Links = footerState.column1Links?.mapNotNull { mapToVOLink(it, footerState.domainBaseUrl) },
        column2Links = footerState.column2Links?.mapNotNull { mapToVOLink(it, footerState.domainBaseUrl) }
      ),
      footerInfoVO = if (footerState.age.isNotBlank() || footerState.infoAge.isNotBlank() || footerState.licenseInfo.isNotBlank()) {
        // Uses the same rule: present if age, infoAge or licenseInfo is non-blank.
        FooterInfoVO(
          age = footerState.age.asVO(),
          infoAge = footerState.infoAge.asVO(),
          licenseInfo = footerState.licenseInfo.asVO(),
          domainBaseUrl = footerState.domainBaseUrl,
          originBaseUrl = footerState.originBaseUrl
        )
      } else {
        null
      },
      logoImageVOList = footerState.logoUrlList.map { IImageVO.Url(it) },
      isExpanded = isExpanded
    )
  }

  /**
   * Fixed id and a height of 48 dip above the footer.
   */
  private fun getTopDivider(): DividerVO = DividerVO.Horizontal("top_footer_divider", height = ISizeVO.Dip(48))

  /**
   * Its own id and 16 dip below the footer.
   */
  private fun getBottomDivider(): DividerVO = DividerVO.Horizontal("bottom_footer_divider", height = ISizeVO.Dip(16))

  /**
   * The url is resolved against domainBaseUrl; a null result or fullUrl gives null, which
   * mapNotNull in toVO drops, while a null column stays null.
   */
  private fun mapToVOLink(link: FooterLink, domainBaseUrl: String): FooterLinksVO.Link? =
    urlFormatter.format(domainBaseUrl, link.url)
      ?.fullUrl
      ?.let { fullUrl ->
        FooterLinksVO.Link(
          text = link.text.asVO(),
          url = fullUrl
        )
      }
}
