/*
 * Clears the translation history on the IO dispatcher and then notifies the settings fragment on
 * the main thread, logging any exception instead of rethrowing it.
 */
package app.ui.settings

import android.util.Log
import com.beldevik.room.entities.AppDatabase
import com.beldevik.ui.fragments.TransSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearDatabaseLauncher(
   private val fragment: TransSettings
)
{

    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            try {
                AppDatabase.databaseProvider
                    .getInstance(fragment.requireContext())
                    .translationDao().deleteAll()
                // Reached only after deleteAll returns, so a failed delete never triggers the
                // callback.
                withContext(Dispatchers.Main) { fragment.onHistoryCleared() }
            } catch (e: Exception) {
                Log.e("Exception", e.localizedMessage.toString())
            }
        }
    }


}
