package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * The view model of a web page screen.
 */
interface IWebViewModel : IViewModel
