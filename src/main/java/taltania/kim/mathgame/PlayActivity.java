/*
 * Runs one arithmetic quiz screen. It reads the theme, digit count and question count from saved
 * settings and the play mode from the launching intent, then builds the keypad views and starts a
 * timer. updateQuestion creates two random operands, picks the operator for the mode, shows the
 * question and progress, stores the correct answer in result and adds the solved question to
 * history. The digit, clear and enter buttons and the timer ticks are each handled by a listener
 * object that receives this activity, which keeps its game state in public fields. Back and Up
 * both return to MainActivity and close this screen.
 */
package taltania.kim.mathgame;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdView;

import app.game.AdInitializer;
import app.game.AnswerSubmitListener;
import app.game.ClearListener;
import app.game.Digit0Listener;
import app.game.Digit1Listener;
import app.game.Digit2Listener;
import app.game.Digit3Listener;
import app.game.Digit4Listener;
import app.game.Digit5Listener;
import app.game.Digit6Listener;
import app.game.Digit7Listener;
import app.game.Digit8Listener;
import app.game.Digit9Listener;
import app.game.GameSettings;
import app.game.SettingViewModel;
import app.game.TimerTickListener;
import app.game.databinding.PlayActivityBinding;

import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;

public final class PlayActivity extends AppCompatActivity {
    public static final int NO_MODE = 0;

    /**
     * Holds the parsed PLAY_MODE extra: 1 is addition, 2 subtraction, 3 multiplication, 4 division
     * and 5 a random operator per question. Any other value gives an empty title suffix, an empty
     * operator and a result of 0.
     */
    public int mode;

    public int questionTotal;
    /**
     * Starts at 1 so the first progress text reads "1 / questionTotal".
     */
    public int questionNumber = 1;
    /**
     * Sets how many digits each operand has when passed to randomNumber. Values 1 to 5 give
     * operands and any other value gives 0.
     */
    public int digitCount;
    /**
     * Only mode 5 writes this, and it holds the operator picked for the current question. In modes
     * 1 to 4 it stays empty.
     */
    public String operator = "";

    /**
     * Holds the correct answer to the question on screen, and each updateQuestion call replaces
     * it.
     */
    public int result;

    /**
     * Sets the most characters formatAnswer lets the typed answer reach.
     */
    public int maxAnswerLength = 8;

    public int elapsedSeconds;
    public int correctCount;

    public int wrongCount;

    /**
     * Gets one entry per generated question: the question text followed by its answer, such as "7
     * - 3 = 4". The current question is added as soon as it is shown.
     */
    public ArrayList<String> history = new ArrayList<>();

    public PlayActivityBinding viewBinding;

    /**
     * After the default back handling, starts MainActivity as a new activity and finishes this
     * one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Settings are read and the night mode is set before super.onCreate, so the chosen theme
        // is in place when the activity is created.
        GameSettings settings = new ViewModelProvider(this).get(SettingViewModel.class).loadSetting();

        if (settings.isDarkMode == 1) {
            // isDarkMode 1 selects MODE_NIGHT_YES. Any other value selects MODE_NIGHT_NO.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, and its root must be a ConstraintLayout for the
        // cast below to succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_play, null, false);
        AdView adView = findRequiredView(view, R.id.adView);
        Button button0 = findRequiredView(view, R.id.button0);
        Button button1 = findRequiredView(view, R.id.button1);
        Button button2 = findRequiredView(view, R.id.button2);
        Button button3 = findRequiredView(view, R.id.button3);
        Button button4 = findRequiredView(view, R.id.button4);
        Button button5 = findRequiredView(view, R.id.button5);
        Button button6 = findRequiredView(view, R.id.button6);
        Button button7 = findRequiredView(view, R.id.button7);
        Button button8 = findRequiredView(view, R.id.button8);
        Button button9 = findRequiredView(view, R.id.button9);
        Button buttonClear = findRequiredView(view, R.id.buttonClear);
        Button buttonEnter = findRequiredView(view, R.id.buttonEnter);
        Chronometer chronometer = findRequiredView(view, R.id.chronometer);
        TextView textViewAnswer = findRequiredView(view, R.id.textViewAnswer);
        TextView textViewProgress = findRequiredView(view, R.id.textViewProgress);
        TextView textViewQuestion = findRequiredView(view, R.id.textViewQuestion);
        ConstraintLayout root = (ConstraintLayout) view;
        viewBinding = new PlayActivityBinding(root, adView, button0, button1, button2,
                button3, button4, button5, button6, button7, button8, button9, buttonClear,
                buttonEnter, chronometer, textViewAnswer, textViewProgress, textViewQuestion);
        setContentView(root);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // A missing extra fails here, and a non-numeric one fails in parseInt with
        // NumberFormatException.
        String modeString = getIntent().getStringExtra("PLAY_MODE");
        if (modeString == null) throw new NullPointerException();

        mode = Integer.parseInt(modeString);

        String title = "";
        switch (mode) {
            case 1:
                title = getString(R.string.plusTitle);
                break;
            case 2:
                title = getString(R.string.minusTitle);
                break;
            case 3:
                title = getString(R.string.multiplyTitle);
                break;
            case 4:
                title = getString(R.string.divideTitle);
                break;
            case 5:
                title = getString(R.string.randomTitle);
                break;
        }
        // For a mode outside 1 to 5 the title ends with " - " and nothing after it.
        setTitle(getResources().getString(R.string.app_name) + " - " + title);

        digitCount = settings.numberSize;
        questionTotal = settings.quizCount;

        // 99 picks a random digit count for the whole game
        if (digitCount == 99) {
            // IntRange is inclusive at both ends, so this picks 1, 2, 3 or 4 digits and never 5,
            // even though randomNumber accepts 5.
            digitCount = RangesKt.random(new IntRange(1, 4), Random.Default);
        }

        // Each listener gets this activity so it can act on the game state and views held here.
        viewBinding.button0.setOnClickListener(new Digit0Listener(this));
        viewBinding.button1.setOnClickListener(new Digit1Listener(this));
        viewBinding.button2.setOnClickListener(new Digit2Listener(this));
        viewBinding.button3.setOnClickListener(new Digit3Listener(this));
        viewBinding.button4.setOnClickListener(new Digit4Listener(this));
        viewBinding.button5.setOnClickListener(new Digit5Listener(this));
        viewBinding.button6.setOnClickListener(new Digit6Listener(this));
        viewBinding.button7.setOnClickListener(new Digit7Listener(this));
        viewBinding.button8.setOnClickListener(new Digit8Listener(this));
        viewBinding.button9.setOnClickListener(new Digit9Listener(this));
        viewBinding.buttonEnter.setOnClickListener(new AnswerSubmitListener(this));
        viewBinding.buttonClear.setOnClickListener(new ClearListener(this));
        // Setting the base to the current elapsed realtime makes the chronometer count up from
        // zero.
        viewBinding.timer.setBase(SystemClock.elapsedRealtime());
        viewBinding.timer.start();

        // The first question needs viewBinding to be assigned already, because updateQuestion
        // writes to its text views.
        updateQuestion();

        viewBinding.timer.setOnChronometerTickListener(new TimerTickListener(this));

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        }

        AdInitializer.initAds(this, viewBinding.adView);
    }

    // Looks up a view of the layout, failing with the view's resource name if it is missing
    private static <T extends View> T findRequiredView(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return view;
    }

    /**
     * Shows the next question and clears the typed answer. It draws two operands with the same
     * digit count, orders them for subtraction and division, and sets result from the same
     * operands that appear in the question text. This order matters because history records the
     * displayed text with result.
     */
    public final void updateQuestion() {
        String countQuestion = questionNumber + " / " + questionTotal;
        viewBinding.textViewProgress.setText(countQuestion);
        viewBinding.answerText.setText("");

        int randomNumberA = randomNumber(digitCount);
        int randomNumberB = randomNumber(digitCount);

        // In mode 5, chooseOperator picks a random operator and also stores it in operator, and
        // the result switch below reads that field.
        if (mode == 5) {
            operator = chooseOperator();

            // Swapping puts the larger operand first, so subtraction is never negative. For
            // example, A = 3 and B = 7 become "7 - 3 = " with a result of 4.
            if (("-".equals(operator) || "/".equals(operator)) && (randomNumberA < randomNumberB)) {
                int temp = randomNumberA;
                randomNumberA = randomNumberB;
                randomNumberB = temp;
            }

            String questionString = randomNumberA + " " + operator + " " + randomNumberB + " = ";

            viewBinding.textViewQuestion.setText(questionString);

        } else {
            // Modes 2 and 4 get the same larger-first ordering as the random mode.
            if ((mode == 2 || mode == 4) && (randomNumberA < randomNumberB)) {
                int temp = randomNumberA;
                randomNumberA = randomNumberB;
                randomNumberB = temp;
            }

            // In modes 1 to 4, chooseOperator returns a fixed symbol and leaves the operator field
            // unchanged.
            String questionString = randomNumberA + " " + chooseOperator() + " " + randomNumberB + " = ";
            viewBinding.textViewQuestion.setText(questionString);
        }

        switch(mode) {
            case 1:
                result = randomNumberA + randomNumberB;
                break;
            case 2:
                result = randomNumberA - randomNumberB;
                break;
            case 3:
                result = randomNumberA * randomNumberB;
                break;
            case 4:
                // This is Java int division, so 17 / 5 stores 3 and the remainder is dropped.
                result = randomNumberA / randomNumberB;
                break;
            case 5:
                switch(operator) {
                    case "+":
                        result = randomNumberA + randomNumberB;
                        break;
                    case "-":
                        result = randomNumberA - randomNumberB;
                        break;
                    case "*":
                        result = randomNumberA * randomNumberB;
                        break;
                    case "/":
                        result = randomNumberA / randomNumberB;
                        break;
                    default:
                        result = 0;
                        break;
                    }
                break;
                default:
                    result = 0;
                    break;
                }

        // The question text already ends in " = ", so appending the result forms the full solved
        // equation.
        history.add(viewBinding.textViewQuestion.getText() + Integer.toString(result));
    }

    /**
     * The action bar Up button does the same as back: it opens MainActivity, finishes this screen
     * and returns true to consume the event.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, MainActivity.class);

            startActivity(intent);
            finish();

            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Maps the mode to its operator symbol and returns an empty string for unknown modes. Only in
     * mode 5 does it draw a random operator and write it to the operator field as a side effect.
     */
    public final String chooseOperator()
    {
        String operator = "";

        switch(mode) {
            case 1:
                operator = "+";
                break;
            case 2:
                operator = "-";
                break;
            case 3:
                operator = "*";
                break;
            case 4:
                operator = "/";
                break;
            case 5:
                // The inclusive range 1 to 4 gives four equally likely operators, so one of the
                // cases below always matches.
                switch(RangesKt.random(new IntRange(1, 4), Random.Default)) {
                    case 1:
                        operator = "+";
                        break;
                    case 2:
                        operator = "-";
                        break;
                    case 3:
                        operator = "*";
                        break;
                    case 4:
                        operator = "/";
                        break;
                }
                this.operator = operator;
            }
            return operator;
    }

    /**
     * Returns a uniformly random number with exactly digit digits. For example, a digit of 2 gives
     * a number from 10 to 99. Any digit outside 1 to 5 leaves num null and returns 0.
     */
    public final int randomNumber(int digit) {
        int randNum = 0;
        IntRange num = null;

        switch(digit) {
            case 1:
                num = new IntRange(1, 9);
                break;
            case 2:
                num = new IntRange(10, 99);
                break;
            case 3:
                num = new IntRange(100, 999);
                break;
            case 4:
                num = new IntRange(1000, 9999);
                break;
            case 5:
                num = new IntRange(10000, 99999);
                break;
        }

        if (num!= null) {
            randNum = RangesKt.random(num, Random.Default);
        }

        return randNum;
    }

    /**
     * Builds the answer text that would result from typing number, but does not write it to the
     * view. If the current text already has maxAnswerLength characters (8), the text is returned
     * unchanged, so extra key presses are ignored.
     */
    public final String formatAnswer(String number) {
        String answer = viewBinding.answerText.getText().toString();

        if (answer.length() < maxAnswerLength) {
            answer += number;
        }

        return answer;
    }
}
