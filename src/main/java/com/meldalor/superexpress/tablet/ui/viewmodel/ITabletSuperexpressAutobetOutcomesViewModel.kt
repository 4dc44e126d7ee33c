package com.meldalor.superexpress.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel

/** VMI: автоставки супэкспресса. Исходы */
interface ITabletSuperexpressAutobetOutcomesViewModel : IViewModel
