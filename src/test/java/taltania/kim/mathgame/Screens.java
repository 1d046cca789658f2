/*
 * Test helpers shared by the screen tests. They reset process state between tests, make the window
 * count as shown, run reads behind the app's queued AsyncTasks, wait for other threads, and press
 * keys and digit buttons.
 */
package taltania.kim.mathgame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Drives the app's screens in Robolectric as a person would.
 */
final class Screens {
    private Screens() {
    }

    /**
     * Ends what a process of the app holds: the database and the application that the view model
     * factory keeps. Robolectric runs every test in one process and gives each its own application.
     */
    static void endProcess() throws ReflectiveOperationException {
        // A test that never opened the database leaves this null; nulling it after closing makes
        // the next setup open the file afresh.
        if (DB.instance != null) {
            DB.instance.close();
            DB.instance = null;
        }
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // sInstance is the factory's private static field; clearing it makes the next
        // ViewModelProvider build a factory with the next test's application.
        factory.set(null, null);
    }

    /**
     * Robolectric's window session never reports the window as shown, so a started Chronometer
     * never ticks; a phone's window manager does report it.
     */
    static void showWindow(Activity activity) {
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs a read on the executor of the app's AsyncTasks, after the tasks it already holds. */
    static <T> T afterAsyncTasks(Callable<T> read) throws Exception {
        FutureTask<T> task = new FutureTask<>(read);
        // The serial executor runs tasks one at a time in submission order, so this read waits for
        // every task queued before it; get blocks and rethrows a failure wrapped in
        // ExecutionException.
        AsyncTask.SERIAL_EXECUTOR.execute(task);
        return task.get();
    }

    /** Waits up to ten seconds for work of another thread, running the main looper meanwhile. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // A thousand 10 ms sleeps make up the ten seconds; on timeout it returns quietly and the
        // caller's asserts then fail.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Clicks the play screen's digit buttons. */
    static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // The digit '7' looks up the id named button7, so the string must hold digits only.
            int id = activity.getResources().getIdentifier("button" + digit, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
    }

    static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The answer to a question shown as "a op b = ". */
    static int answer(CharSequence question) {
        // Trimming drops the trailing space, so "12 - 5 = " splits into 12, -, 5 and =.
        String[] parts = question.toString().trim().split(" ");
        int a = Integer.parseInt(parts[0]);
        int b = Integer.parseInt(parts[2]);
        switch (parts[1]) {
            case "+":
                return a + b;
            case "-":
                return a - b;
            case "*":
                return a * b;
            default:
                // Any other operator, meaning "/", uses Java integer division: 17 / 5 gives 3.
                return a / b;
        }
    }
}
