package app.game;

import android.os.SystemClock;
import android.widget.Chronometer;

import taltania.kim.mathgame.PlayActivity;

public final class TimerTickListener implements Chronometer.OnChronometerTickListener {

    public final PlayActivity activity;

    public TimerTickListener(final PlayActivity activity) {
        super();
        this.activity = activity;
    }

    // Shows the elapsed time as hh:mm:ss and stores the whole elapsed seconds
    @Override
    public final void onChronometerTick(final Chronometer chronometer) {
        PlayActivity playActivity = this.activity;

        String text;
        int h, m, s;
        // For example, 3,725,000 ms since the base gives h=1, m=2 and s=5, shown as 01:02:05.
        final long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
        h = (int)(elapsedMillis / 3600000L);
        m = (int)(elapsedMillis - 3600000L * h) / 60000;
        s = (int)(elapsedMillis - 3600000L * h - 60000L * m) / 1000;
        text = "" + (h < 10 ? "0" + h : h) + ':' + (m < 10 ? "0" + m : m) + ':' + (s < 10 ? "0" + s : s);
        // The whole elapsed time in seconds is stored, e.g. 65 for 00:01:05.
        playActivity.elapsedSeconds = (int) (elapsedMillis / 1000);
        chronometer.setText(text);
    }


}
