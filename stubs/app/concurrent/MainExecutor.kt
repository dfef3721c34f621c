// Stands in for firebase-common's UiExecutor (firebase-common's FirebaseApp is a stand-in here): runs on the main looper.
package app.concurrent

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

enum class MainExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
