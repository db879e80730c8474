/*
 * Clears the translation history table, then notifies the settings fragment on the main thread;
 * any exception is logged instead of thrown.
 */
package app.ui.settings

import android.util.Log
import com.beldevik.room.entities.AppDatabase
import com.beldevik.ui.fragments.TransSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearDatabaseCoroutine(
    private val fragment: TransSettings

)
{

    /**
     * The delete runs on the caller's dispatcher; only the callback switches threads.
     */
    suspend fun invokeSuspend() {
        try {
            AppDatabase.databaseProvider
                .getInstance(fragment.requireContext())
                .translationDao().deleteAll()
            withContext(Dispatchers.Main) { fragment.onHistoryCleared() }
        } catch (e: Exception) {
            Log.e("Exception", e.localizedMessage.toString())
        }
    }


}
