/*
 * Contract for reading the stored setting, overwriting it, and recording one finished quiz's
 * statistics row.
 */
package app.game;

/**
 * Dao
 */
public interface SettingDao {

    GameSettings getSetting();

    void updateSetting(int numberSize, int quizCount, int isDarkMode);

    void insertStatistics(int numberSize, int quizCount, int elapseTime, int operator, int correctCount, int incorrectCount);
}
