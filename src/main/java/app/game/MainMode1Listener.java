/*
 * Menu button handler that opens PlayActivity with PLAY_MODE "1", logs the choice under the
 * mathgameLog tag, and closes MainActivity.
 */
package app.game;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import taltania.kim.mathgame.MainActivity;
import taltania.kim.mathgame.PlayActivity;

public final class MainMode1Listener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMode1Listener(final MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View it) {
        final MainActivity mainActivity = activity;
        final Intent intent = new Intent(mainActivity, PlayActivity.class);
        intent.putExtra("PLAY_MODE", "1");
        Log.i("mathgameLog", "Plus");
        mainActivity.startActivityForResult(intent,
                1);
        // Finishing removes the menu from the back stack; after the round, AnswerSubmitListener's
        // result dialog starts a new MainActivity instead.
        mainActivity.finish();
    }


}
