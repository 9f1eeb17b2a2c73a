/*
 * Subclass of TypeHolder that fixes its type argument to a list of DouyinResp.DataDTO; the
 * constructor takes a CardAllInOneHotFactory.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;
import com.example.raccoon.dialogwidget.widget.cardallinonehot.CardAllInOneHotFactory;

import java.util.List;

public class DouyinHotCardLoader extends TypeHolder<List<DouyinResp.DataDTO>> {
    public DouyinHotCardLoader(CardAllInOneHotFactory listener) {

    }
}
