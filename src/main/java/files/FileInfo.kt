package files

import java.io.File

/** A one-line description of a file for the log: its name, its size in bytes and whether it exists. */
fun File.fileInfo(): String = "$name (${length()} bytes, exists=${exists()})"
