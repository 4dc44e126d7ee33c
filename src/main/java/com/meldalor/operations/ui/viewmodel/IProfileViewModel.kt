/*
 * Merges the base view model contract with the operations use case API.
 */
package com.meldalor.operations.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.operations.domain.uc.IOperationsUC

interface IProfileViewModel : IViewModel, IOperationsUC
