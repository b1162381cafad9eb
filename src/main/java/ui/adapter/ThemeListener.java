package ui.adapter;

/**
 * What the theme and widget lists report to their screen.
 */
public interface ThemeListener {
    /** A theme (or a widget theme) with this id was tapped. */
    void onItemClick(int id);

    /** The list is being scrolled by the user. */
    void onRefresh();
}
