/*
 * Handles the submit button of a three-field RSS dialog. It gathers the non-empty fields and
 * rejects the input with a message if none are filled or any is not an http or https URL.
 * Otherwise it joins them, stores the result on the current widget, reloads the panel and closes
 * the dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.ArrayList;
import java.util.Objects;

public class RssSubmitClickListener implements View.OnClickListener {
  public final ThreeFieldDialog presenter;

  public RssSubmitClickListener(ThreeFieldDialog presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onClick(View v) {
    BaseDialog dialog = presenter.dialog;
    EditText[] editTexts = presenter.editTexts;
    RssSettingListener rssListener = (RssSettingListener) presenter.listener;
    Objects.requireNonNull(rssListener);
    ArrayList<String> sources = new ArrayList<>(3);
    for (EditText editText : editTexts) {
      String url = editText.getText().toString();
      if (!TextUtils.isEmpty(url)) {
        sources.add(url);
      }
    }
    // With no address entered, nothing is saved and the dialog stays open.
    if (sources.size() == 0) {
      FrameWorkWidget.showMessage(rssListener.panel.getContext(), "请填写RSS数据源地址");
      return;
    }
    for (String url : sources) {
      // Validation stops at the first bad address and reports only that one.
      if (!URLUtil.isNetworkUrl(url)) {
        FrameWorkWidget.showMessage(rssListener.panel.getContext(), url + "\n地址填写错误");
        return;
      }
    }
    StringBuffer buffer = new StringBuffer();
    for (String source : sources) {
      buffer.append(source).append("/#,,#/");
    }
    if (buffer.length() != 0) {
      // Drop the trailing separator.
      buffer.setLength(buffer.length() - 6);
      String rssLink = buffer.toString();
      BaseSettingPanel panel = rssListener.panel;
      Objects.requireNonNull(panel);
      WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
      feature.setRssLink(rssLink);
      feature.update(feature.getId());
      panel.reloadData();
      FrameWorkWidget.showMessage(panel.getContext(), "加载数据耗时可能较长，请耐心等待...");
      dialog.dismiss();
    }
  }
}
