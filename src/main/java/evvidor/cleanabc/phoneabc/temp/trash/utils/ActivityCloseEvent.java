/*
 * Immutable pair of flags, closed and closeAll, fixed once in the constructor.
 */
package evvidor.cleanabc.phoneabc.temp.trash.utils;

/**
 * Posted on EventBus when a screen is closed.
 */
public class ActivityCloseEvent {
    private final boolean closed;
    private final boolean closeAll;

    public ActivityCloseEvent(boolean closed, boolean closeAll) {
        this.closed = closed;
        this.closeAll = closeAll;
    }
}
