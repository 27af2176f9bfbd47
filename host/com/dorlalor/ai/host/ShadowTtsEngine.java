package com.dorlalor.ai.host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/**
 * The host's text-to-speech engine as a device's: once bound it answers onInit(SUCCESS) on the main
 * thread and speaks Chinese (Robolectric's own shadow never calls onInit and knows no language).
 * Registered for every run in robolectric.properties.
 */
@Implements(TextToSpeech.class)
public class ShadowTtsEngine extends ShadowTextToSpeech {
    @Implementation
    @Override
    protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine,
                                   String packageName, boolean useFallback) {
        super.__constructor__(context, listener, engine, packageName, useFallback);
        addLanguageAvailability(Locale.CHINA);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
    }
}
