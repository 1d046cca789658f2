/*
 * Drives the play screen through its mode extra, digit keys and enter key. It covers the question
 * format and progress text, the history line each answer adds, the back and up routes to the main
 * screen, operand order, the 99 number size, clearing and the answer's length limit. Each test
 * builds its activity through play, and tearDown destroys it before endProcess resets the database
 * and view model factory.
 */
package taltania.kim.mathgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    /**
     * Holds the last activity play built so tearDown can destroy it; a test that destroys one
     * itself and builds no other sets this to null to avoid a second destroy.
     */
    private ActivityController<PlayActivity> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        Screens.endProcess();
    }

    private PlayActivity play(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("PLAY_MODE", mode);
        controller = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void operationButtonsOpenPlayWithTheirModeAndFinishTheMainScreen() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        int[] buttons = {R.id.buttonPlus, R.id.buttonMinus, R.id.buttonMultiply, R.id.buttonDivide};
        for (int i = 0; i < buttons.length; i++) {
            main.get().findViewById(buttons[i]).performClick();
            Intent started = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
            // The plus, minus, multiply and divide buttons send modes "1" to "4" in that order.
            assertEquals(Integer.toString(i + 1), started.getStringExtra("PLAY_MODE"));
        }
        // The main screen is finishing after the clicks, yet each click in the loop was asserted
        // to start PlayActivity.
        assertTrue(main.get().isFinishing());
        main.pause().stop().destroy();
    }

    @Test
    public void playsARoundOfRightAndWrongAnswersToTheLastQuestion() {
        PlayActivity activity = play("1");
        assertEquals("Math Game - Plus", activity.getTitle().toString());
        for (int n = 1; n <= 5; n++) {
            assertEquals(n + " / 5", text(activity, R.id.textViewProgress));
            String question = text(activity, R.id.textViewQuestion);
            // the seeded setting asks 5 questions of 2-digit numbers
            assertTrue(question, question.matches("\\d\\d \\+ \\d\\d = "));
            // Even-numbered questions get one too many: for n = 2 with "12 + 34 = ", 47 is typed
            // and the history reads "12 + 34 = 46 (47, X)", while odd ones score O.
            int answer = Screens.answer(question) + (n % 2 == 0 ? 1 : 0);
            Screens.type(activity, Integer.toString(answer));
            activity.findViewById(R.id.buttonEnter).performClick();
            assertEquals(question + Screens.answer(question) + " (" + answer + (n % 2 == 0 ? ", X)" : ", O)"),
                    activity.history.get(n - 1));
        }
        // Entering the fifth answer ends the round with a shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(5, activity.history.size());
    }

    @Test
    public void backKeyAndUpArrowOpenTheMainScreenAndCloseTheRound() {
        PlayActivity activity = play("2");
        Screens.pressBack(activity);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        activity = play("3");
        // android.R.id.home is the action bar's up arrow; it must take the same route as back.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void minusAndDivideAskTheLargerNumberFirst() {
        for (String mode : new String[] {"2", "4", "5"}) {
            PlayActivity activity = play(mode);
            // Operands are drawn at random, so each mode is sampled forty times to catch a smaller
            // first number.
            for (int i = 0; i < 40; i++) {
                String[] parts = text(activity, R.id.textViewQuestion).split(" ");
                if (parts[1].equals("-") || parts[1].equals("/")) {
                    assertTrue(mode + ": " + parts[0] + parts[1] + parts[2],
                            Integer.parseInt(parts[0]) >= Integer.parseInt(parts[2]));
                }
                // Called directly to draw the next question without entering an answer.
                activity.updateQuestion();
            }
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    @Test
    public void numberSize99DrawsOneDigitCountFrom1To4ForTheWholeGame() throws Exception {
        play("1");
        // The first play only opens the database. The update runs on the AsyncTask executor after
        // anything already queued, and it sets numberSize 99, 15 questions and dark mode 0 for the
        // next play.
        Screens.afterAsyncTasks(() -> {
            DB.instance.getDao().updateSetting(99, 15, 0);
            return null;
        });
        controller.pause().stop().destroy();
        PlayActivity activity = play("1");
        String[] first = text(activity, R.id.textViewQuestion).split(" ");
        // Under 99 the digit count is picked once: the first number has 1 to 4 digits, and every
        // operand of all 15 questions must have that same length and be above zero.
        assertTrue(first[0], first[0].length() >= 1 && first[0].length() <= 4);
        for (int i = 0; i < 15; i++) {
            String[] parts = text(activity, R.id.textViewQuestion).split(" ");
            for (String number : new String[] {parts[0], parts[2]}) {
                assertEquals(first[0].length(), number.length());
                assertTrue(Integer.parseInt(number) > 0);
            }
            activity.updateQuestion();
        }
    }

    @Test
    public void clearEmptiesTheAnswerAndAnEmptyAnswerCountsZero() {
        PlayActivity activity = play("1");
        Screens.type(activity, "12");
        activity.findViewById(R.id.buttonClear).performClick();
        assertEquals("", text(activity, R.id.textViewAnswer));
        activity.findViewById(R.id.buttonEnter).performClick();
        // An empty answer is entered as 0 and marked wrong, and progress still moves on to 2 / 5.
        assertTrue(activity.history.get(0), activity.history.get(0).endsWith(" (0, X)"));
        assertEquals("2 / 5", text(activity, R.id.textViewProgress));
    }

    @Test
    public void theAnswerTakesEightDigitsAtMost() {
        PlayActivity activity = play("1");
        Screens.type(activity, "123456789");
        // The ninth digit is dropped, leaving eight.
        assertEquals("12345678", text(activity, R.id.textViewAnswer));
    }
}
