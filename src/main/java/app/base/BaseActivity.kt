package app.base

import android.app.Dialog
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: a modal loading indicator, and the slot of a native ad that
 * ClearViewRunnable hides and empties.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField
    var nativeAdContainer: ViewGroup? = null
    @JvmField
    var nativeAdShowing = false

    private var loadingDialog: Dialog? = null

    /**
     * True while the loading indicator is on screen.
     */
    val isLoading: Boolean
        get() = loadingDialog?.isShowing == true

    /**
     * Shows the loading indicator; back and outside touches do not close it. Showing it twice
     * keeps one indicator.
     */
    fun showLoading() {
        if (isFinishing || isLoading) {
            return
        }
        val dialog = loadingDialog ?: Dialog(this)
        dialog.setContentView(ProgressBar(this))
        dialog.setCancelable(false)
        loadingDialog = dialog
        dialog.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
