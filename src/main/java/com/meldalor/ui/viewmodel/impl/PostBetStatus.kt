package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController

// State captured by the enclosing postBetStatus closure.
internal class PostBetStatus(
    val status: IBetController.Status,
    val viewModel: LineEventsPagerViewModel
)
