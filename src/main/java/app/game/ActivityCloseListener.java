/*
 * Click listener that sends any click on its view to the held settings activity's closeActivity,
 * whichever view was clicked.
 */
package app.game;

import android.view.View;

import taltania.kim.mathgame.SettingActivity;

public final class ActivityCloseListener implements View.OnClickListener {

    public final SettingActivity activity;

    public ActivityCloseListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.closeActivity();
    }

}
