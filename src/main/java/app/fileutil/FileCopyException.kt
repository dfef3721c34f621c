/*
 * IOException whose message joins the source file, an optional " -> other" and an optional ":
 * reason", e.g. "a.txt -> b.txt: Failed"; the single-argument form uses the reason alone.
 */
package app.fileutil

import java.io.File as ua
import java.io.File
import java.io.IOException

open class FileCopyException : IOException {
    constructor(fromFile: ua, other: File?, reason: String?) : super(fromFile.toString() + (if (other != null) " -> $other" else "") + (if (reason != null) ": $reason" else ""))

    constructor(reason: String) : super(reason)
}
