/*
 * Footer content: Disabled means no footer, while Enabled carries contacts, two nullable link
 * columns, age and license text, logo urls and the base urls that links resolve against.
 */
package com.solrerix.ui.footer.api

import com.solrerix.domain.footer.model.FooterLink

sealed class FooterState {

  object Disabled : FooterState()

  data class Enabled(
    val footerType: FooterType,
    val phone: String,
    val email: String,
    val contactsInfo: String,
    val column1Links: List<FooterLink>?,
    val column2Links: List<FooterLink>?,
    val age: String,
    val infoAge: String,
    val licenseInfo: String,
    val domainBaseUrl: String,
    val originBaseUrl: String,
    val logoUrlList: List<String>
  ) : FooterState()

}
