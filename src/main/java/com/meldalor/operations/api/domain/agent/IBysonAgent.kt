package com.meldalor.operations.api.domain.agent

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import io.reactivex.Single

/**
 * Exposes the byson history button's visibility, its title, and the site address.
 */
interface IBysonAgent {

    /** Проверить, можно ли на данный момент показывать кнопку перехода на сайт byson. */
    fun shouldShowBysonHistoryButton(): Boolean

    /** Получить текст кнопки перехода на сайт byson. */
    fun getBysonHistoryButtonTitle(): IStringVO?

    /** Получить url сайта byson. */
    fun getSiteUrl(): Single<FallibleInstance<String>>
}
