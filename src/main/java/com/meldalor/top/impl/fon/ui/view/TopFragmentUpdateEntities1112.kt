package com.meldalor.top.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Нажатие на кнопку телефона или e-mail в подвале.
 */
internal class TopFragmentUpdateEntities1112(private val receiver: IFooterViewDelegate): (String) -> Unit by receiver::onPhoneOrEmailButtonClick
