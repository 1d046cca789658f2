package app.game;

// Inserts the default settings row
public final class SettingSeeder implements Runnable {

    public final b.s.a.b_2 db;

    public SettingSeeder(final b.s.a.b_2 db)
    {
        super();
        this.db = db;
    }

    @Override
    public final void run()
    {
        final b.s.a.b_2 database = this.db;
        // Running this again tries to add a second row with settingSeq 1.
        database.f("insert into Setting (settingSeq, numberSize, quizCount, isDarkMode) values (1, 2, 5, 1)");
    }
}
