/*
 * Subclass of TypeHolder that fixes its type argument to a list of WeiboHotResp.DataDTO; the
 * constructor takes a CardAllInOneHotFactory.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;
import com.example.raccoon.dialogwidget.widget.cardallinonehot.CardAllInOneHotFactory;

import java.util.List;

public class WeiboHotCardLoader extends TypeHolder<List<WeiboHotResp.DataDTO>> {
    public WeiboHotCardLoader(CardAllInOneHotFactory listener) {

    }
}
