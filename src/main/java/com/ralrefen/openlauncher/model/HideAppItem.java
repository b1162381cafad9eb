package com.ralrefen.openlauncher.model;

import app.popup.ColumnOption;

/**
 * A row of the hidden-apps screen: the app's stored item and the state chosen for it.
 */
public class HideAppItem {
    private final Item item;
    private ColumnOption.State currentState;

    public HideAppItem(Item item, ColumnOption.State currentState) {
        this.item = item;
        this.currentState = currentState;
    }

    public Item getItem() {
        return item;
    }

    public ColumnOption.State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(ColumnOption.State currentState) {
        this.currentState = currentState;
    }

    public void changeToVisible() {
        currentState = ColumnOption.State.Visible;
    }
}
