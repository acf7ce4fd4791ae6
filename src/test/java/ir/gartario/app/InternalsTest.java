/*
 * Checks three library classes directly under Robolectric, outside any screen: DispatchCallback
 * passing on a reader's requests, LayoutHelper measuring a tab's content, and AlertDialogBuilder's
 * hasMore.
 */
package ir.gartario.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import app.callback.DispatchCallback;
import app.tabs.ContentView;
import app.ui.LayoutHelper;
import app.ui.sheet.AlertDialogBuilder;

import camera.core.Frame;

import com.google.android.material.tabs.TabLayout;

import imaging.ForwardingReader;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library roles of the app's multi-role classes: what they hand on and measure. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    @Test
    public void theForwardingReaderHandsOnTheRequestsItHolds() {
        Frame pending = new Frame() { };
        Frame latest = new Frame() { };
        // A dynamic proxy stands for the reader: getPendingRequest returns pending and every other
        // method returns latest, so each getter's answer can be told apart.
        ForwardingReader reader = (ForwardingReader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ForwardingReader.class},
                (proxy, method, args) -> method.getName().equals("getPendingRequest") ? pending : latest);
        DispatchCallback forwarding = new DispatchCallback(0, reader);
        // assertSame shows the callback hands on the very objects the reader returns, not copies.
        assertSame(pending, forwarding.getPendingRequest());
        assertSame(latest, forwarding.getLatestRequest());
    }

    @Test
    public void aTabsIndicatorSpansItsContentCentredOnTheTab() {
        Context context = RuntimeEnvironment.getApplication();
        TabLayout tabs = new TabLayout(context);
        tabs.s0 = false;
        ContentView tab = new ContentView(context);
        View label = new View(context);
        tab.addView(label);
        // The tab spans x 100 to 300, and the label inside it spans x 50 to 150 and y 10 to 38 in
        // the tab's own coordinates. The expected bounds are the label's box moved by the tab's
        // left edge: 100 + 50 = 150 to 100 + 150 = 250, with top and bottom 10 and 38 from the
        // label.
        tab.layout(100, 0, 300, 48);
        label.layout(50, 10, 150, 38);
        assertEquals(new RectF(150, 10, 250, 38), LayoutHelper.getTabBounds(tabs, tab));
    }

    @Test
    public void aOneItemListPastItsItemHasNoMore() {
        assertFalse(new AlertDialogBuilder(6).hasMore());
    }
}
