/*
 * Holds the texts and URLs that FooterContactsWidget shows for one contacts block. Its phone and
 * email buttons hand phoneUrl and emailUrl to listeners.
 */
package com.meldalor.core.uikit.widgets.footer

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FooterContactsVO(
  val id: String = "FooterContactsVO",
  val title: IStringVO,
  val phone: IStringVO,
  val email: IStringVO,
  val contactsInfo: IStringVO,
  val phoneUrl: String,
  val emailUrl: String,
  val domainBaseUrl: String,
  val originBaseUrl: String,
) : IViewObject
