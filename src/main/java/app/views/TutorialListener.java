package app.views;

/**
 * Told when the user has dismissed a one-time hint.
 */
public interface TutorialListener {
    void onComplete();
}
