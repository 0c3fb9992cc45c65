package com.evvatia.w.widget
