package com.meldalor.event.ui.viewmodel
