package unnamed;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;

import java.util.List;

/**
 * The type of the stored Baidu hot list.
 */
public class BaiduHotTypeHolder extends TypeHolder<List<BaiduHotRespBody.DataDTO>> {
}
