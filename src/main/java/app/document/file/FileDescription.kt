package app.document.file

import java.io.File

/** A line for the log about a picked file: its path and its size. */
fun describeFile(file: File): String = "${file.absolutePath} (${file.length()} bytes)"
