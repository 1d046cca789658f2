/*
 * Plays whole rounds to the result dialog, checks its title and message, then presses OK and reads
 * what was stored in Statistics. play shows the window before returning, so the round's
 * Chronometer ticks as the main looper's clock is advanced.
 */
package taltania.kim.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
    private ActivityController<PlayActivity> controller;

    @After
    public void tearDown() throws Exception {
        // Every test calls play, so controller is set by the time this runs.
        controller.pause().stop().destroy();
        Screens.endProcess();
    }

    private PlayActivity play(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("PLAY_MODE", mode);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        Screens.showWindow(controller.get());
        return controller.get();
    }

    /** Presses the result dialog's OK and reads the Statistics rows once the save has run. */
    private static String okAndReadStatistics(PlayActivity activity) throws Exception {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the started intent is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return Screens.afterAsyncTasks(() -> {
            StringBuilder rows = new StringBuilder();
            try (Cursor cursor = DB.instance.query("SELECT numberSize, quizCount, correctCount, incorrectCount,"
                    + " elapseTime, operator, registrationDate FROM Statistics", null)) {
                while (cursor.moveToNext()) {
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Columns are joined with one space and each row ends with a newline, so
                        // one stored round gives one line of seven fields.
                        rows.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? " " : "\n");
                    }
                }
            }
            return rows.toString();
        });
    }

    @Test
    public void okStoresTheRoundAndOpensTheMainScreen() throws Exception {
        PlayActivity activity = play("3");
        StringBuilder lines = new StringBuilder();
        for (int n = 1; n <= 5; n++) {
            String question = ((TextView) activity.findViewById(R.id.textViewQuestion)).getText().toString();
            // Questions 4 and 5 are answered one too high, giving 3 correct and 2 incorrect.
            int answer = Screens.answer(question) + (n > 3 ? 1 : 0);
            Screens.type(activity, Integer.toString(answer));
            // Two seconds before each of five answers makes ten seconds, shown as 00:00:10 and
            // stored as 10.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            activity.findViewById(R.id.buttonEnter).performClick();
            lines.append(question).append(Screens.answer(question)).append(" (").append(answer)
                    .append(n > 3 ? ", X)\n" : ", O)\n");
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Result", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The message is each history line, then a blank line, the two counts, another blank line
        // and the elapsed time in three two-digit parts.
        assertEquals(lines + "\nCorrect: 3\nIncorrect: 2\n\n00:00:10",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        String rows = okAndReadStatistics(activity);
        // numberSize, quizCount, correct, incorrect, seconds, operator (the mode), date
        assertTrue(rows, rows.matches("2 5 3 2 10 3 \\d{8}\n"));
    }

    @Test
    public void aRoundOverAMinuteStoresTheWholeElapsedSeconds() throws Exception {
        PlayActivity activity = play("1");
        // 65 seconds pass before any answer, and five empty enters score 0 right and 5 wrong.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        for (int n = 1; n <= 5; n++) {
            activity.findViewById(R.id.buttonEnter).performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().endsWith("00:01:05"));
        // 65 seconds appear as 00:01:05 but are stored whole as 65, not as the 5 left over after
        // the minute.
        assertTrue(okAndReadStatistics(activity).startsWith("2 5 0 5 65 1 "));
    }
}
