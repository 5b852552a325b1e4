package app.listener;

/**
 * The host that PauseHandler and ResumeHandler forward to.
 */
public abstract class ListenerHost {

    public abstract void onPause();

    public abstract void onResume();

    public static void handlePause(ListenerHost host) {
        host.onPause();
    }

    public static void handleResume(ListenerHost host) {
        host.onResume();
    }
}
