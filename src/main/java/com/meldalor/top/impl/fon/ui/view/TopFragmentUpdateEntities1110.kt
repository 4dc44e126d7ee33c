package com.meldalor.top.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Переключение сворачивания подвала.
 */
internal class TopFragmentUpdateEntities1110(private val receiver: IFooterViewDelegate): (Boolean) -> Unit by receiver::onFooterRollClick
