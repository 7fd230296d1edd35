package butterknife.a;

import android.view.View;

/**
 * 防止重复点击
 */
public abstract class a implements View.OnClickListener {

    /**
     * Static, so one click blocks clicks on every view using this class until the posted reset
     * runs.
     */
    static boolean c = true;

    private static final Runnable a_3 = new Runnable() {
        @Override public void run() {
            a.c = true;
        }
    };

    /** Called when an enabled view has been clicked. */
    public abstract void a(View view);

    @Override public final void onClick(View view) {
        if (c) {
            c = false;
            view.post(a_3);
            a(view);
        }
    }
}
