/*
 * Subclass of TypeHolder that fixes its type argument to a list of BaiduHotRespBody.DataDTO; the
 * constructor takes a CardAllInOneHotFactory.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;
import com.example.raccoon.dialogwidget.widget.cardallinonehot.CardAllInOneHotFactory;

import java.util.List;

public class BaiduHotBodyCardLoader extends TypeHolder<List<BaiduHotRespBody.DataDTO>> {
    public BaiduHotBodyCardLoader(CardAllInOneHotFactory listener) {

    }
}
