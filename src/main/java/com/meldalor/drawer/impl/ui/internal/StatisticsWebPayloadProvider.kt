/*
 * Opens the statistics section as an in-app web screen, taking its URL from the statistics feature
 * config passed in at construction.
 */
package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.drawer.api.DrawerMenuItem
import com.meldalor.drawer.api.DrawerMenuItemPolicy
import com.meldalor.drawer.impl.R
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Создаёт [BaseScreenPayload] для перехода к экрану "Статистика".
 *
 * @property statistics Данные раздела статистики; ожидается включённый раздел.
 */
internal class StatisticsWebPayloadProvider(
    private val statistics: IAppFeatures.Statistics
) : () -> BaseScreenPayload {

    override fun invoke(): BaseScreenPayload {
        // The cast requires the Enabled variant, which holds the url. With any other variant
        // invoke throws ClassCastException, so create this provider only when statistics are
        // enabled.
        return WebPayload.internal(
            url = (statistics as IAppFeatures.Statistics.Enabled).url,
            title = IStringVO.Resource(R.string.section_statistics),
            drawerMenuItemPolicy = DrawerMenuItemPolicy.PickNew(DrawerMenuItem.Feature.Statistics)
        )
    }
}
