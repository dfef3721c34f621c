package app.fileutil

import java.io.File

/** kotlin.io's NoSuchFileException ([kind] 1) and FileAlreadyExistsException ([kind] 0) of File.copyTo, merged. */
class FileAccessException(file: File, other: File?, reason: String?, val kind: Int) : FileCopyException(file, other, reason)
