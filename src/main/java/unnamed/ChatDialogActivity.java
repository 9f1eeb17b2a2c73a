/*
 * Shows an input dialog prefilled with the stored chat content and titled with the friend's nick
 * when there is one. Sending empty text is refused with a toast. Otherwise the text is saved on
 * widgetFeature, the widget is redrawn, and CoreService is asked to send it with appWidget
 * attached.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.raccoon.dialogwidget.app.service.widget.CoreService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * The chat widget's input (a fragment shown through DialogActivity): the own bubble's text is
 * saved and sent to the friend through RealTimeService. Opening it starts the live channel.
 */
public class ChatDialogActivity extends BaseFragment {

    @Override
    public void showEditDialog(View view) {
        // This request is sent every time the dialog opens, before any message, asking CoreService
        // to start the socket service.
        CoreService.startCoreService(getContext(), new Intent().setAction("ACTION_START_WEB_SOCKET_SERVICE"));
        EditText editText = new EditText(getContext());
        editText.setMinLines(2);
        editText.setText(widgetFeature.getChatContent());
        String friend = widgetFeature.getOtherChatData().getNick();
        // Every way this dialog closes, sending included, ends the hosting task through the
        // dismiss listener.
        new AlertDialog.Builder(getContext())
                .setTitle(TextUtils.isEmpty(friend) ? "发送消息" : "发送给 " + friend)
                .setView(editText)
                .setPositiveButton("发送", (dialog, which) -> {
                    String content = editText.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        FrameWorkWidget.showToast(getContext(), "请填写输入内容");
                        return;
                    }
                    widgetFeature.setChatContent(content);
                    // update(id) writes the changed row back by its id before the widget is
                    // redrawn and the send request goes out.
                    widgetFeature.update(widgetFeature.getId());
                    FrameWorkWidget.refresh(getContext(), appWidget);
                    CoreService.startCoreService(getContext(), new Intent()
                            .setAction("ACTION_SEND_WEB_SOCKET_MESSAGE")
                            .putExtra("AW_PROVIDER_WIDGET_DATA", appWidget));
                })
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog -> getActivity().finishAndRemoveTask())
                .show();
    }
}
