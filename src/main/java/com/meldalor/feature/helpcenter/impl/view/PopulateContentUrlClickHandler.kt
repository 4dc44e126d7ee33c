/*
 * Forwards a clicked URL and its optional action name straight to the fragment's onUrlClicked.
 */
package com.meldalor.feature.helpcenter.impl.view

private class PopulateContentUrlClickHandler(private val fragment: HelpCenterFragment) :
    (String, String?) -> Unit {
    override fun invoke(url: String, actionName: String?) = fragment.onUrlClicked(url, actionName)
}
