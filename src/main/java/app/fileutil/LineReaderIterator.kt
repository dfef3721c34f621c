/*
 * Iterates the lines of a ReaderHolder's reader, which must be a BufferedReader, one line ahead:
 * hasNext reads and caches a line in nextLine, next hands it out and clears it, and eof stops
 * further reads once readLine returns null.
 */
package app.fileutil

import app.util.ReaderHolder
import java.io.BufferedReader

class LineReaderIterator(val readerHolder: ReaderHolder) : Iterator<String> {
    var eof: Boolean = false
    var nextLine: String? = null

    override fun hasNext(): Boolean {
        if (nextLine == null && !eof) {
            nextLine = (readerHolder.reader as BufferedReader).readLine()
            if (nextLine == null) {
                eof = true
            }
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()

        val answer = nextLine!!
        nextLine = null
        return answer
    }

}
