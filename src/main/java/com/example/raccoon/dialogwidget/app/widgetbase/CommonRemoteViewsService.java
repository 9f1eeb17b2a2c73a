/*
 * Creates the RemoteViewsFactory for a collection widget by reading a class name from the
 * "AW_PROVIDER_WIDGET_FACTORY_CLASS_NAME" extra and calling that class's constructor by
 * reflection.
 */
package com.example.raccoon.dialogwidget.app.widgetbase;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViewsService;

// 通用RemoteViewsService：按Intent中传入的类名反射创建对应的RemoteViewsFactory
public class CommonRemoteViewsService extends RemoteViewsService {
    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        String factory_class_name = intent.getStringExtra("AW_PROVIDER_WIDGET_FACTORY_CLASS_NAME");
        try {
            @SuppressWarnings("unchecked")
            Class<RemoteViewsFactory> factory_cls = (Class<RemoteViewsFactory>) Class.forName(factory_class_name);
            Class<?>[] params = {Context.class, Intent.class};
            Object[] values = {this, intent};
            // The named class must declare a constructor taking exactly (Context, Intent), and
            // this service is passed in as the Context.
            return factory_cls.getDeclaredConstructor(params).newInstance(values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A reflective failure of any kind ends here with a null factory. A missing extra also
        // lands here, because Class.forName(null) throws.
        return null;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
