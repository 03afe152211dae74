package i6;

import sync.AppSession;
import util.callback.LoginView;

/**
 * Background job: kind 10 runs the emulator check of the session and hands the result to the
 * login screen.
 */
public final class n implements Runnable {
    public final int kind;
    public final Object target;
    public final Object callback;

    public n(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void run() {
        ((LoginView) callback).onResult(((AppSession) target).isEmulator());
    }
}
