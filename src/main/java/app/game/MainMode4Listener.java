/*
 * Menu button handler that opens PlayActivity with PLAY_MODE "4" and closes MainActivity.
 */
package app.game;

import android.content.Intent;
import android.view.View;

import taltania.kim.mathgame.MainActivity;
import taltania.kim.mathgame.PlayActivity;

public final class MainMode4Listener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMode4Listener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final MainActivity mainActivity = activity;
        final Intent intent = new Intent(mainActivity, PlayActivity.class);
        intent.putExtra("PLAY_MODE", "4");
        mainActivity.startActivityForResult(intent, 1);
        // Finishing removes the menu from the back stack; after the round, the result dialog
        // starts a new MainActivity instead.
        mainActivity.finish();
    }
}
