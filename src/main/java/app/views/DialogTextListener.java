package app.views;

/**
 * The buttons of a ConfirmDialogView.
 */
public interface DialogTextListener {
    void onYesClicked();

    void onNoClicked();

    /**
     * The dialog's third choice, besides yes and no.
     */
    void onDisableClicked();
}
