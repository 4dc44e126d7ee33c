package com.meldalor.event.commons.ui.model
