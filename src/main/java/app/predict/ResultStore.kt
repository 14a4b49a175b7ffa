package app.predict

import android.content.Context
import app.core.AppContextHolder

/** Predicted labels by result key, kept in the "predict_results" preferences. */
object ResultStore {
    fun save(key: String?, label: String?) {
        if (key == null) return
        AppContextHolder.get().getSharedPreferences("predict_results", Context.MODE_PRIVATE)
            .edit().putString(key, label).apply()
    }
}
