/*
 * Builds the web payload for the statistics section. It takes the URL from the enabled statistics
 * feature and uses a string resource for the title. It picks the statistics drawer item as newly
 * selected and limits the page to authorized users.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.navigation.ui.drawer.DrawerMenuItemPolicy
import com.meldalor.web.ui.data.WebPayload

internal class DrawerViewModelUtilCreateGeneralItemsClosure14x1(private val statistics: AppFeatures.Statistics) : () -> WebPayload {

    override fun invoke(): WebPayload {
        // The cast needs statistics to be AppFeatures.Statistics.Enabled. Any other subtype makes
        // invoke throw ClassCastException.
        return WebPayload(
            url = (statistics as AppFeatures.Statistics.Enabled).url,
            title = StringVO.Resource(R.string.section_statistics),
            menuItemSelectionPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Statistics),
            isAuthorizedUsersOnly = true,
        )
    }
}
