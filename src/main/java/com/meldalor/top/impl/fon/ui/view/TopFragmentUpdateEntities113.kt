package com.meldalor.top.impl.fon.ui.view

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.top.impl.fon.ui.viewmodel.ITopViewModel

/**
 * Нажатие на котировку
 */
internal class TopFragmentUpdateEntities113(private val receiver: ITopViewModel): (Event, Int) -> Unit by receiver::onQuoteClicked
