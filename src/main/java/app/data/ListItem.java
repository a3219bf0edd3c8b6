package app.data;

/**
 * A row of the app list: an App, an AppTitle or an AppDivider.
 */
public interface ListItem {
}
