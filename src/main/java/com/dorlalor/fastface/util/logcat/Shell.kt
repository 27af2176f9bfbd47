package com.dorlalor.fastface.util.logcat
