package com.meldalor.top.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Нажатие на ссылку в подвале.
 */
internal class TopFragmentUpdateEntities1113(private val receiver: IFooterViewDelegate): (String) -> Unit  by receiver::onLinkClickListener
