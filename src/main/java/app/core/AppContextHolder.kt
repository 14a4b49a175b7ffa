package app.core

import android.content.Context
import com.cyneren.pro.common.AppStateManager

/** The application context for code that has no context of its own. */
object AppContextHolder {
    fun get(): Context = AppStateManager.instance.application
}
