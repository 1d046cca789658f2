/*
 * Gives the settings screen its stored game settings through a repository created with the
 * application.
 */
package app.game;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import kotlin.Unit;

public final class SettingViewModel extends AndroidViewModel {

    public SettingRepository repository;

    public SettingViewModel(Application application) {
        super(application);
        repository = new SettingRepository(application);
    }

    public final GameSettings loadSetting() {
        try {
            // Blocks the calling thread until the query task finishes, then returns its
            // GameSettings, which may be null.
            return (GameSettings) new SettingRepository.DaoQueryTask(repository.dao).execute(new Unit[0]).get();
        } catch (Throwable throwable) {
            // InterruptedException and ExecutionException from get() reach the caller unwrapped.
            throw rethrow(throwable);
        }
    }

    // Passes the checked exceptions of get() on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
