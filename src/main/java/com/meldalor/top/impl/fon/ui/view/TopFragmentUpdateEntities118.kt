package com.meldalor.top.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

/**
 * Повтор после ошибки
 */
internal class TopFragmentUpdateEntities118(private val receiver: TopFragment): (ProblemStateVO) -> Unit by receiver::onRetryCallback
