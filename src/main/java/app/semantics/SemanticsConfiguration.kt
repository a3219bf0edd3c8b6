/*
 * Holds semantics properties in insertion order, keyed by SemanticsPropertyKey, together with two
 * flags. Equality, hashing, iteration and the string form all derive from these three parts.
 */
package app.semantics

import app.util.className

class SemanticsConfiguration : Iterable<Map.Entry<SemanticsPropertyKey<*>, Any>> {
    var mergeDescendants = false
    var isClearingSemantics = false
    val props: LinkedHashMap<SemanticsPropertyKey<*>, Any> = LinkedHashMap()

    operator fun <T> contains(key: SemanticsPropertyKey<T>): Boolean {
        return props.containsKey(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsConfiguration) return false
        // Map equality ignores insertion order, so configurations with the same entries added in
        // different orders are equal.
        if (props != other.props) return false
        if (mergeDescendants != other.mergeDescendants) return false
        return isClearingSemantics == other.isClearingSemantics
    }

    override fun hashCode(): Int {
        return (props.hashCode() * 31 + mergeDescendants.hashCode()) * 31 + isClearingSemantics.hashCode()
    }

    /**
     * This hands out the live map's iterator, so calling remove() on it deletes properties from
     * this configuration.
     */
    override fun iterator(): Iterator<Map.Entry<SemanticsPropertyKey<*>, Any>> {
        return props.iterator()
    }

    override fun toString(): String {
        val sb = StringBuilder()
        // The delimiter stays empty until something is written, so no leading comma appears. With
        // no flags and one entry, the output is the class name followed by "{ Text : hi }".
        var delimiter = ""
        if (mergeDescendants) {
            sb.append("mergeDescendants=true")
            delimiter = ", "
        }
        if (isClearingSemantics) {
            sb.append(delimiter).append("isClearingSemantics=true")
            delimiter = ", "
        }
        for ((key, value) in props) {
            sb.append(delimiter).append(key.name).append(" : ").append(value)
            delimiter = ", "
        }
        return className(this) + "{ " + sb + " }"
    }
}
