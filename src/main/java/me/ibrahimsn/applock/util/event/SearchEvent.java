/*
 * Immutable event carrying one query string, stored exactly as given.
 */
package me.ibrahimsn.applock.util.event;

public class SearchEvent {

    private final String query;

    public SearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
