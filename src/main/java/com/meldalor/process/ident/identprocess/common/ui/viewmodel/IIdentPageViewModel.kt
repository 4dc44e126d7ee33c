/*
 * Adds no members; it only groups identification page view models under IProcessPageViewModel.
 */
package com.meldalor.process.ident.identprocess.common.ui.viewmodel

import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel

interface IIdentPageViewModel : IProcessPageViewModel
