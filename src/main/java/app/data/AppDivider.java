/*
 * Separator rows compare by type alone, and the hash is that same type, so equal dividers always
 * hash alike, as hashed collections require.
 */
package app.data;

/**
 * A row of the app list that only separates, of a given type. Two dividers of one type are equal.
 */
public final class AppDivider implements ListItem {
    public final int type;

    public AppDivider(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AppDivider && ((AppDivider) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
