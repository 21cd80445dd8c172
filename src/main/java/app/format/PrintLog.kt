package app.format

import android.util.Log

/** Writes a debug line to the log under the app's tag. */
fun printLog(message: String) {
    Log.d("Lanteza", message)
}
