package com.ralrefen.openlauncher.model;

import app.popup.PageEffect;

/**
 * A row of the hidden-apps screen: the app's stored item and the state chosen for it.
 */
public class HideAppItem {
    private final Item item;
    /**
     * The user's choice. It reaches the item only when the hidden-apps screen applies.
     */
    private PageEffect.State currentState;

    public HideAppItem(Item item, PageEffect.State currentState) {
        this.item = item;
        this.currentState = currentState;
    }

    public Item getItem() {
        return item;
    }

    public PageEffect.State getCurrentState() {
        return currentState;
    }

    public void setCurrentState(PageEffect.State currentState) {
        this.currentState = currentState;
    }

    /**
     * Same as setCurrentState(PageEffect.State.Visible).
     */
    public void changeToVisible() {
        currentState = PageEffect.State.Visible;
    }
}
