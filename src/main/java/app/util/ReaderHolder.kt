package app.util

import app.fileutil.LineReaderIterator
import java.io.BufferedReader

/** kotlin.io's LinesSequence: the lines of [reader], read lazily by LineReaderIterator. */
class ReaderHolder(@JvmField val reader: BufferedReader) : Sequence<String> {
    override fun iterator(): Iterator<String> = LineReaderIterator(this)
}
