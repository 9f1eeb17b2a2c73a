package unnamed;

import android.content.Context;

public class AppDialogBuilder extends androidx.appcompat.app.u37f.u370 {

    public Context context;

    public String title;

    /**
     * Keeps its own reference to the context that is also passed to super.
     */
    public AppDialogBuilder(Context context) {
        super(context);
        this.context = context;
        this.Ͱ.ϧ = false;
    }
}
