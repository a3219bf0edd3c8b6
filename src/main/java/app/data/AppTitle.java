/*
 * Holds one int title as a list item with value equality: two AppTitles are equal when their title
 * ints match, and the hash is the int itself, so AppTitle(5) hashes to 5.
 */
package app.data;

public final class AppTitle implements ListItem {
    public final int title;

    public AppTitle(int title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppTitle)) {
            return false;
        }
        AppTitle other = (AppTitle) o;
        return title == other.title;
    }

    @Override
    public int hashCode() {
        return title;
    }

    @Override
    public String toString() {
        return "AppTitle(title=" + title + ")";
    }
}
