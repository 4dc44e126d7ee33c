/*
 * Receives footer clicks: roll toggles, phone or email buttons, and links.
 */
package com.solrerix.ui.footer.api

interface IFooterViewDelegate {
  fun onFooterRollClick(isExpand: Boolean)
  fun onPhoneOrEmailButtonClick(url: String)
  fun onLinkClickListener(url: String)
}
