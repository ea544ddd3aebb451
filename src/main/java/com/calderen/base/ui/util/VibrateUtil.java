/*
 * Starts and stops device vibration through the system vibrator service, fetched from the
 * application singleton on each call. VibrationEffect needs API 26 or later.
 */
package com.calderen.base.ui.util;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.calderen.base.application.ServeverBaseApplication;

public class VibrateUtil {

    private static Vibrator vibrator() {
        return (Vibrator) ServeverBaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * pattern alternates wait and vibrate times in milliseconds, starting with a wait. repeat is
     * the index to loop back to, or -1 to play once, so {0, 500, 200, 500} with -1 buzzes twice.
     */
    public static void vibrate(long[] pattern, int repeat) {
        vibrator().vibrate(VibrationEffect.createWaveform(pattern, repeat));
    }

    public static void cancel() {
        vibrator().cancel();
    }
}
