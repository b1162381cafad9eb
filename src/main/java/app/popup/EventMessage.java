package app.popup;

/**
 * A message on the event bus: an action name, and for delayed actions a flag and a delay in ms.
 */
public class EventMessage {
    private final String action;
    private final boolean value;
    private final int delay;

    public EventMessage(String action) {
        // A plain action: value false and no delay.
        this(action, false, 0);
    }

    public EventMessage(String action, boolean value, int delay) {
        this.action = action;
        this.value = value;
        this.delay = delay;
    }

    public String getAction() {
        return action;
    }

    public boolean getValue() {
        return value;
    }

    public int getDelay() {
        return delay;
    }
}
