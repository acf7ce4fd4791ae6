package zzplaincheck;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.widget.NumberPicker;
import android.view.View;
import android.view.ViewGroup;

import adapters.MultiAdapter;
import calendar.PersianDate;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import ir.gartario.app.Activity.ReportsActivity;
import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.OtpVerifyActivity;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import android.graphics.Bitmap;
import android.graphics.Canvas;

@RunWith(RobolectricTestRunner.class)
public class PlainCheckTest {
    @Test
    public void charts() {
        ReportsActivity a = Robolectric.buildActivity(ReportsActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        LineChart line = (LineChart) a.binding.lineChart;
        PieChart pie = (PieChart) a.binding.pieChart;
        assertEquals(6, line.getLineData().dataSets.get(0).entries.size());
        assertEquals(4, pie.getData().dataSets.get(0).entries.size());
        line.layout(0, 0, 600, 400); pie.layout(0, 0, 600, 400);
        Canvas c = new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888));
        line.draw(c); pie.draw(c);
        AdminDashboardActivity d = Robolectric.buildActivity(AdminDashboardActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void picker() {
        android.app.Activity act = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ir.hamsaa.persiandatepicker.i_2 p = new ir.hamsaa.persiandatepicker.i_2(act);
        p.b = "OK"; p.c = "No"; p.j = "today"; p.k = true; p.h = 1300; p.e = -1; p.f = -2; p.g = -3;
        p.i.setComponents(1375, 5, 5);
        final MultiAdapter[] got = new MultiAdapter[1];
        p.d = date -> got[0] = date;
        p.a();
        AlertDialog dlg = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker np = new NumberPicker(act);
        dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(got[0]);
        PersianDate pd = (PersianDate) got[0].target;
        assertEquals(1375, pd.year); assertEquals(5, pd.month); assertEquals(5, pd.day);
        System.out.println("display " + got[0].toDisplayString());
        pd.year = 1400; pd.month = 1; pd.day = 1; pd.update(true);
        java.util.Calendar cal = java.util.Calendar.getInstance(); cal.setTimeInMillis(pd.timeInMillis);
        assertEquals(2021, cal.get(1)); assertEquals(2, cal.get(2)); assertEquals(21, cal.get(5));
    }

    @Test
    public void sms() {
        ShadowLog.stream = System.out;
        OtpVerifyActivity a = Robolectric.buildActivity(OtpVerifyActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        boolean started = false;
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) if (i.msg.contains("SMS retriever started")) started = true;
        assertTrue(started);
    }
}
