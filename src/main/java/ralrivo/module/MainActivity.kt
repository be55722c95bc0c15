/*
 * Android activity that starts the Skip UI application and hosts PresentationRootView as its
 * Compose content. It logs most lifecycle callbacks and passes each one to the superclass.
 */
package ralrivo.module

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import skip.ui.ComposeContext
import skip.ui.UIApplication

/// Entry point for the app.
open class MainActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logger.info("starting activity")
        // UIApplication.launch receives this activity before edge-to-edge display is enabled and
        // before setContent, so it runs ahead of the first composition of the root view.
        UIApplication.launch(this)

        this.enableEdgeToEdge()
        setContent {
            // The root view is composed with a new ComposeContext created here.
            PresentationRootView(ComposeContext())
        }
    }

    override fun onStart() {
        logger.info("onStart")
        super.onStart()
    }

    override fun onResume() {
        logger.info("onResume")
        super.onResume()
    }

    override fun onPause() {
        logger.info("onPause")
        super.onPause()
    }

    override fun onStop() {
        logger.info("onStop")
        super.onStop()
    }

    override fun onDestroy() {
        logger.info("onDestroy")
        super.onDestroy()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
    }

    override fun onRestoreInstanceState(bundle: Bundle) {
        logger.info("onRestoreInstanceState")
        super.onRestoreInstanceState(bundle)
    }

    override fun onRestart() {
        logger.info("onRestart")
        super.onRestart()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Logged after the super call, and only the request code is recorded, not the permissions
        // or results.
        logger.info("onRequestPermissionsResult: $requestCode")
    }

    companion object {
    }
}
