package com.meldalor.top.impl.fon.ui.view

import com.meldalor.core.sportbook.api.event.CompositeMarketID
import com.meldalor.top.impl.fon.ui.viewmodel.ITopViewModel

/**
 * Нажатие рынка
 */
internal class TopFragmentUpdateEntities114(private val receiver: ITopViewModel): (Int, CompositeMarketID) -> Unit by receiver::onMarketClicked
