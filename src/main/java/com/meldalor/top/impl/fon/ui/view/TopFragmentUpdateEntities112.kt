package com.meldalor.top.impl.fon.ui.view

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.top.impl.fon.ui.viewmodel.ITopViewModel

/**
 * Нажатие на событие
 */
internal class TopFragmentUpdateEntities112(private val receiver: ITopViewModel): (Event) -> Unit by receiver::onEventClicked
