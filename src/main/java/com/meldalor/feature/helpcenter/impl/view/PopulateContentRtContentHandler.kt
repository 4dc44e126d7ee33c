/*
 * Adapts the fragment's showRTContent to a plain function value, forwarding each parsed RT entity
 * list unchanged.
 */
package com.meldalor.feature.helpcenter.impl.view

import com.welmedor.rtparser.base.api.data.RTEntity

private class PopulateContentRtContentHandler(private val fragment: HelpCenterFragment) :
    (List<RTEntity>) -> Unit {
    override fun invoke(content: List<RTEntity>) = fragment.showRTContent(content)
}
