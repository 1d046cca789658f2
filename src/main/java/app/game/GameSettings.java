/*
 * Immutable holder for one stored setting row: all fields are public and final, fixed by the
 * constructor, which takes them in the order settingSeq, numberSize, quizCount, isDarkMode.
 */
package app.game;

/**
 * The single row of the Setting table, as SettingDaoImpl reads it.
 */
public final class GameSettings {
    public final int settingSeq;
    public final int numberSize;
    public final int quizCount;
    /**
     * 1 selects dark mode; any other value light.
     */
    public final int isDarkMode;

    public GameSettings(int settingSeq, int numberSize, int quizCount, int isDarkMode) {
        this.settingSeq = settingSeq;
        this.numberSize = numberSize;
        this.quizCount = quizCount;
        this.isDarkMode = isDarkMode;
    }
}
