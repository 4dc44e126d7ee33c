package com.meldalor.event.commons.network.dto
