package com.meldalor.top.ui.vo
