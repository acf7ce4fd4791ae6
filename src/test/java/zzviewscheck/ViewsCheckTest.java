package zzviewscheck;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.adapter.BriefsAdapter;
import app.adapter.DiffCallback;
import app.biometric.TextListAdapter;
import app.diff.DiffCalculator;
import app.diff.ListDiff;
import ir.gartario.app.R;
import ir.gartario.app.model.Briefs_item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ViewsCheckTest {
    @Test
    public void all() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        for (Field f : R.layout.class.getFields()) {
            try {
                LayoutInflater.from(a).inflate(f.getInt(null), new FrameLayout(a), false);
            } catch (Throwable t) {
                System.out.println("INFLATE FAIL " + f.getName() + ": " + t);
            }
        }
        View main = LayoutInflater.from(a).inflate(R.layout.activity_main, null);
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        System.out.println("nav items " + nav.getChildCount() + " selected " + nav.getSelectedItemId());
        final ArrayList<Integer> calls = new ArrayList<>();
        nav.setOnItemSelectedListener(item -> { calls.add(item.getItemId()); return item.getItemId() != R.id.bottom_navigation_exit; });
        nav.getChildAt(1).performClick();
        assertEquals(1, calls.size());
        assertEquals(nav.getMenu().getItem(1).getItemId(), nav.getSelectedItemId());
        nav.setSelectedItemId(R.id.bottom_navigation_exit);
        assertEquals(2, calls.size());
        assertEquals(nav.getMenu().getItem(1).getItemId(), nav.getSelectedItemId());

        RecyclerView rv = new RecyclerView(a, null);
        rv.setLayoutManager(new LinearLayoutManager());
        ArrayList<CharSequence> items = new ArrayList<>(Arrays.asList("a", "b", "c"));
        TextListAdapter ad = new TextListAdapter(items, 0);
        rv.setAdapter(ad);
        assertEquals(3, rv.getChildCount());
        items.add("d");
        ad.a.notifyItemRangeInserted(3, 1);
        assertEquals(4, rv.getChildCount());
        assertEquals("d", ((TextView) rv.getChildAt(3).findViewById(R.id.biometric_first_text)).getText().toString());

        RecyclerView rv2 = new RecyclerView(a, null);
        rv2.setLayoutManager(new LinearLayoutManager(0, true));
        BriefsAdapter ba = new BriefsAdapter(a, new ArrayList());
        rv2.setAdapter(ba);
        for (ArrayList<String> titles : Arrays.asList(new ArrayList<>(Arrays.asList("x", "y", "z")), new ArrayList<>(Arrays.asList("y", "w", "z", "q")), new ArrayList<String>(), new ArrayList<>(Arrays.asList("k")))) {
            ArrayList nl = new ArrayList();
            for (String t : titles) nl.add(new Briefs_item(t, "d" + t, R.drawable.file_image2, null));
            ListDiff d = DiffCalculator.calculate(new DiffCallback(ba, nl, 1));
            ba.items.clear();
            ba.items.addAll(nl);
            d.applyTo(ba);
            assertEquals(titles.size(), rv2.getChildCount());
            for (int i = 0; i < titles.size(); i++) {
                TextView tv = rv2.getChildAt(titles.size() - 1 - i).findViewById(R.id.item_title);
                assertEquals(titles.get(i), tv.getText().toString());
            }
        }

        ViewPager vp = new ViewPager(a, null);
        vp.setAdapter(new PagerAdapter() {
            public int getCount() { return 3; }
            public boolean isViewFromObject(View v, Object o) { return v == o; }
            public Object instantiateItem(ViewGroup c, int p) { TextView t = new TextView(a); t.setText("p" + p); c.addView(t); return t; }
        });
        final ArrayList<Integer> sel = new ArrayList<>();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int p, float o, int px) {}
            public void onPageSelected(int p) { sel.add(p); }
            public void onPageScrollStateChanged(int s) {}
        });
        vp.setCurrentItem(1); vp.setCurrentItem(5);
        assertEquals(Arrays.asList(1, 2), sel);
        assertEquals(View.VISIBLE, vp.getChildAt(2).getVisibility());
        assertEquals(View.GONE, vp.getChildAt(0).getVisibility());

        File f = new File(a.getCacheDir(), "img.png");
        Bitmap bm = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) { bm.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ImageView iv = new ImageView(a);
        com.bumptech.glide.b_2.b(a).c(a).n(Uri.fromFile(f)).j().e().a(new N1.f_2().s(new app.image.CircleCropTransform(), true)).z(iv);
        for (int i = 0; i < 50 && iv.getDrawable() == null; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        assertTrue(iv.getDrawable() instanceof BitmapDrawable);
        Bitmap got = ((BitmapDrawable) iv.getDrawable()).getBitmap();
        System.out.println("loaded " + got.getWidth() + "x" + got.getHeight());
    }
}
