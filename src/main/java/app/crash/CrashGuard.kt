package app.crash

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

/** Crash kill-switch: once an owner's class has thrown, code guarded by that class stays off for the process. */
object CrashGuard {
    private val disabled = ConcurrentHashMap.newKeySet<Class<*>>()

    /** owner is the guarded object or its class. */
    private fun classOf(owner: Any): Class<*> = owner as? Class<*> ?: owner.javaClass

    fun isDisabled(owner: Any): Boolean = classOf(owner) in disabled

    fun handle(owner: Any, t: Throwable) {
        disabled.add(classOf(owner))
        Log.w("CrashGuard", "disabled " + classOf(owner).name, t)
    }
}
