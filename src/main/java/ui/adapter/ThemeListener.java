package ui.adapter;

/**
 * What the theme and widget lists report to their screen.
 */
public interface ThemeListener {
    /** A theme (or a widget theme) with this id was tapped. */
    void onItemClick(int id);

    /** The user has started to drag the list. */
    void onScrollStarted();
}
