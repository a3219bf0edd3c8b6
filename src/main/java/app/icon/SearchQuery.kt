/*
 * Holds a search string that may be null; toString labels it OnSearchQuery.
 */
package app.icon

data class SearchQuery(val query: String?) {
    override fun toString(): String = "OnSearchQuery(query=$query)"
}
