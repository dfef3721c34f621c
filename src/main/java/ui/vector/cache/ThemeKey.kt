/*
 * Gives a theme and id pair value equality with a hash that matches it.
 */
package ui.vector.cache

import android.content.res.Resources

/**
 * Cache key made of a theme and a resource id.
 */
internal class ThemeKey(
    val id: Int,
    val theme: Resources.Theme
) {
    override fun toString(): String {
        return "Key(theme=$theme, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false
        // Equality depends on the equals of Resources.Theme.
        if (theme != other.theme) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        // For example, two keys with the same theme and ids 1 and 2 get hashes that differ by
        // exactly 1.
        result = 31 * result + id
        return result
    }


}
