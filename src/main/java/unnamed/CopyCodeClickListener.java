/*
 * Reads the context and colour code from the builder at click time, so the copied code is whatever
 * the builder holds then, and the toast repeats that code.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

/** Copies the dialog's colour code and says so. */
public class CopyCodeClickListener implements DialogInterface.OnClickListener {
    public final AppDialogBuilder builder;

    public CopyCodeClickListener(AppDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ClipboardUtil.copy(builder.context, builder.colorCode);
        Toast.makeText(builder.context, "已复制颜色代码：" + builder.colorCode, Toast.LENGTH_SHORT).show();
    }
}
