// Stand-in for the speech/voice player library (com.jasongq.speechvoice): the host has no audio, so play() logs what
// it would say and keeps it, in order, for a run to read (spoken()).
package com.jasongq.speechvoice;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class VoicePlay {
    private static VoicePlay instance;
    private final List<String> spoken = new ArrayList<>();

    private VoicePlay() {
    }

    public static synchronized VoicePlay with(Context context) {
        if (instance == null) {
            instance = new VoicePlay();
        }
        return instance;
    }

    public synchronized void play(String text) {
        Log.i("VoicePlay", "say: " + text);
        spoken.add(text);
    }

    public synchronized List<String> spoken() {
        return new ArrayList<>(spoken);
    }
}
