/*
 * Each click starts a new thread running the held save task, so the save runs off the click thread
 * and repeated clicks start separate threads.
 */
package app.game;

import android.view.View;

public final class SettingSaveClickListener implements View.OnClickListener {

    public final Runnable settingSaveRunnable;

    public SettingSaveClickListener(Runnable settingSaveRunnable) {
        this.settingSaveRunnable = settingSaveRunnable;
    }

    @Override
    public final void onClick(View view) {
        new Thread(settingSaveRunnable).start();
    }

}
