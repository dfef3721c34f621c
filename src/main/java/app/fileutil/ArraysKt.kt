/*
 * Extension helpers for arrays and files: linear search and membership, conversion to lists, range
 * copies through System.arraycopy and Arrays, fills, element access that either throws or returns
 * null, and a file copy that reports problems as FileAccessException or FileCopyException. One
 * function also builds an image cache path under a receiver directory. None keeps state; only
 * contains depends on indexOf, and toList on toArrayList.
 */
package app.fileutil

import app.analytics.Analytics
import app.collections.checkToIndex
import app.dispatch.FillValue
import app.util.ArrayAsCollection
import app.util.EmptyList
import java.io.File as ua
import java.io.File
import java.util.Arrays
import kotlin.collections.asList as asFixedList

inline operator fun <T> Array<out T>.contains(element: T): Boolean {
    return indexOf(element) >= 0
}

/**
 * Compares with ==, so a null element matches the first null slot; the first match wins, and an
 * empty array or no match gives -1.
 */
fun <T> Array<out T>.indexOf(element: T): Int {
    for (index in indices) { if (element == this[index]) { return index } }
    return -1
}

fun <T> Array<out T>.toList(): List<T> {
    // Empty arrays share EmptyList and one element goes through listOf; only longer arrays are
    // copied into a new ArrayList.
    return when (size) { 0 -> EmptyList; 1 -> listOf(this[0]); else -> this.toArrayList() }
}

fun <T> Array<out T>.toArrayList(): ArrayList<T> {
    return ArrayList(ArrayAsCollection(this, isVarargs = false))
}

/**
 * Measures the root prefix of the relative name "image_cache" (server/share, drive or leading
 * separator); with prefix 0 it appends that name to this file's path, adding a separator only if
 * the path lacks a trailing one. For "/data/files" the result is "/data/files/image_cache", and
 * for an empty path just "image_cache".
 */
fun File.resolveImageCacheFile(): File {
    val imageCacheDir = File("image_cache")
    val cachePath = imageCacheDir.path
    // Length of the root prefix of the cache path; 0 means it is relative
    var separatorIndex = cachePath.indexOf(File.separatorChar)
    val prefixLength = if (separatorIndex == 0) {
        // Two leading separators mean server/share form: the prefix runs through the separator
        // after the share name, or to the end of the string if there is none.
        if (cachePath.length > 1 && cachePath[1] == File.separatorChar) {
            val nextSeparator = cachePath.indexOf(File.separatorChar, 2)
            if (nextSeparator >= 0) {
                separatorIndex = cachePath.indexOf(File.separatorChar, nextSeparator + 1)
                if (separatorIndex >= 0) separatorIndex + 1 else cachePath.length
            } else {
                1
            }
        } else {
            1
        }
    } else if (separatorIndex > 0 && cachePath[separatorIndex - 1] == ':') {
        separatorIndex + 1
    } else if (separatorIndex == -1 && cachePath.endsWith(':')) {
        cachePath.length
    } else {
        0
    }

    if (prefixLength <= 0) {
        // relative pathname
        val parent = toString()
        return when {
            parent.isEmpty() ->
                File(parent + imageCacheDir)
            !parent.endsWith(File.separatorChar) ->
                File(StringBuilder(parent).append(File.separatorChar)
                    .append(imageCacheDir).toString())
            else ->
                File(parent + imageCacheDir)
        }
    }

    return imageCacheDir
}

/**
 * Puts ", " before every element after the first and leaves formatting each element to
 * Analytics.appendElement, passing null as its last argument.
 */
fun <T> Array<out T>.joinToString(): String {
    val buffer = StringBuilder()
    buffer.append("")
    var count = 0
    for (element in this) {
        if (++count > 1) buffer.append(", ")
        Analytics.appendElement(buffer, element, null)
    }
    buffer.append("")
    return buffer.toString()
}

fun kotlin.IntArray.copyInto(destination: kotlin.IntArray, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size) {
    // Copies endIndex - startIndex elements; System.arraycopy throws IndexOutOfBoundsException if
    // either range leaves its array, and it copies correctly when source and destination overlap.
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun kotlin.ByteArray.copyInto(destination: kotlin.ByteArray, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun CharArray.copyInto(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

/**
 * Copies a single file into place, creating any missing parents of the target; for a directory
 * source only the target directory itself is created, not its contents.
 */
fun ua.copyTo(target: ua) {
    val startSource: ua = this
    if (!startSource.exists()) {
        throw FileAccessException(startSource, null, "The source file doesn't exist.", 1)
    }
    // A failed delete stops the copy before anything is written, leaving the existing target
    // untouched.
    if (target.exists() && !target.delete()) {
        throw FileAccessException(startSource, target, "Tried to overwrite the destination, but failed to delete it.", 0)
    }
    if (!startSource.isDirectory) {
        target.parentFile?.mkdirs()
        // use closes both streams even when the copy throws.
        startSource.inputStream().use { input ->
            target.outputStream().use { output ->
                input.copyTo(output, DEFAULT_BUFFER_SIZE)
            }
        }
        return
    }
    // The target was deleted above if it existed, so mkdirs returning false here means creation
    // itself failed.
    if (!target.mkdirs()) {
        throw FileCopyException(startSource, target, "Failed to create target directory.")
    }
}

fun <T> Array<T>.copyOfRange(fromIndex: Int, toIndex: Int): Array<T> {
    // toIndex is passed to checkToIndex against size first, because Arrays.copyOfRange on its own
    // accepts a toIndex past the end and pads the copy with nulls.
    checkToIndex(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun ByteArray.copyOfRange(fromIndex: Int, toIndex: Int): ByteArray {
    checkToIndex(toIndex, size)
    return Arrays.copyOfRange(this, fromIndex, toIndex)
}

fun <T> Array<out T>.copyInto(destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = size) {
    System.arraycopy(this, startIndex, destination, destinationOffset, endIndex - startIndex)
}

fun Array<*>.fillWithNulls(fromIndex: Int, toIndex: Int) {
    // Clears slots from fromIndex up to toIndex exclusive, so the array stops holding those
    // references.
    Arrays.fill(this, fromIndex, toIndex, null)
}

fun CharArray.single(): Char {
    when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> return this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

// Sets every element to 0x8080808080808080
fun LongArray.fillWithPattern() {
    Arrays.fill(this, 0, size, -9187201950435737472L)
}

fun <T> Array<out T>.first(): T {
    if (isEmpty()) throw NoSuchElementException("Array is empty.")
    return this[0]
}

// Fixed-size list backed by this array
fun <T> Array<out T>.asList(): List<T> {
    return asFixedList()
}

fun Array<FillValue>.fill(element: FillValue) {
    Arrays.fill(this, 0, size, element)
}

fun <T> Array<out T>.getOrNull(index: Int): T? {
    // lastIndex is -1 for an empty array, so every index gives null there; -1 or size also give
    // null instead of throwing.
    return if (index >= 0 && index <= lastIndex) get(index) else null
}

/**
 * Keeps the non-null elements in their order in a new list; an empty or all-null array gives an
 * empty list.
 */
fun <T : Any> Array<out T?>.filterNotNull(): ArrayList<T> {
    val destination = ArrayList<T>()
    for (element in this) if (element != null) destination.add(element)
    return destination
}
