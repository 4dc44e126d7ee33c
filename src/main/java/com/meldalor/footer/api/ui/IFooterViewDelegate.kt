package com.meldalor.footer.api.ui

/**
 * View side of the footer: the clicks its widget reports.
 */
interface IFooterViewDelegate {
    fun onPhoneOrEmailButtonClick(url: String)
    fun onLinkClickListener(url: String)
    fun onFooterRollClick(isExpand: Boolean)
}
