package com.meldalor.withdrawaltickets.impl.fon.ui.model
