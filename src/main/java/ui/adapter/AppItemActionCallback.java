package ui.adapter;

/**
 * The actions of the item popup's rows.
 */
public interface AppItemActionCallback {
    void onAppDetails();

    void onShareApp();

    void onUninstall();

    void onHideItem();

    void onAddToHome();

    void onHideApp();

    void onEditItem();

    void onRemoveFromHome();

    void onEditHome();

    void onMoveGroup();

    /**
     * Also called for any row the popup adapter does not map.
     */
    void onCancel();
}
