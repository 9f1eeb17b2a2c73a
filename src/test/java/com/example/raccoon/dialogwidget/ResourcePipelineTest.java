/*
 * Inflates the menu by the literal id AppListActivity writes and checks that its search item
 * builds a SearchView. It then reads app_name, both against the resources Robolectric loads.
 */
package com.example.raccoon.dialogwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources linked by build/resources.sh, as Robolectric loads them, with the literal ids the code writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void literalMenuIdInflatesTheSearchMenu() {
        // The menu is inflated under AppTheme, so the SearchView action view is built under the
        // app's own theme.
        Context context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MenuBuilder menu = new MenuBuilder(context);
        // AppListActivity.onCreateOptionsMenu inflates 2131558400
        new SupportMenuInflater(context).inflate(2131558400, menu);
        // Fails if the literal id no longer names the menu holding action_search, or if that
        // item's action view is not a SearchView.
        assertTrue(menu.findItem(R.id.action_search).getActionView() instanceof SearchView);
        assertEquals("Dialog Widget", context.getString(R.string.app_name));
    }
}
