package app.config

import com.cyneren.pro.common.AppStateManager
import com.cyneren.pro.entity.ConfigData

/**
 * The saved server config, or the default config until one is fetched (AppStateManager.loadConfig).
 */
object ConfigManager {
    @JvmStatic
    fun getConfig(): ConfigData? = AppStateManager.loadConfig()
}
