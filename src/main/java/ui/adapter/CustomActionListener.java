package ui.adapter;

/**
 * Told the row of the tapped custom action; rows are in action order, so it is the action too.
 */
public interface CustomActionListener {
    /**
     * Positions match the runAction numbers 0 to 9.
     */
    void onItemClick(int position);
}
