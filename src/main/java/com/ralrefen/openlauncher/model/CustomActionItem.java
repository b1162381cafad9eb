package com.ralrefen.openlauncher.model;

/**
 * An action the touch button can run for a gesture: its stored number and its label.
 */
public class CustomActionItem {
    private final int id;
    private final String name;

    /**
     * Both values are fixed once built.
     */
    public CustomActionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
