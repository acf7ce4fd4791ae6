/*
 * Shows a fixed list of three notifications. onCreate hides the action bar and sends clicks on the
 * header icon to a click adapter with case 4. It then builds the Notification items, each made of
 * two texts, a time label and a drawable id. The items are passed to a BriefsAdapter by setting
 * its context and items fields before the adapter is attached to the list.
 */
package ir.gartario.app.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;
import ir.gartario.app.model.Notification;

import java.util.ArrayList;

import listeners.OnClickAdapter;

import app.adapter.BriefsAdapter;

public class NotificationsActivity extends AppCompatActivity {
    public static final int NONE = 0;

    public RecyclerView recyclerView;
    public ArrayList<Notification> notifications;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        recyclerView = findViewById(R.id.recycler);
        findViewById(R.id.icon).setOnClickListener(new OnClickAdapter(4, this));

        notifications = new ArrayList<>();
        notifications.add(new Notification(
            "خوش\u200cآمدگویی",
            "به اپلیکیشن فیش حقوقی نمونه خوش آمدید. امیدواریم تجربه خوبی داشته باشید.",
                "همین حالا",
                R.drawable.warning
        ));

        notifications.add(new Notification(
                "تکمیل پروفایل",
                "لطفاً برای خدمات بهتر، تصویر پروفایل و تاریخ تولد خود را در بخش تنظیمات کامل کنید.",
                "۱ ساعت پیش",
                R.drawable.success
        ));

        notifications.add(new Notification(
                "امنیت حساب کاربری",
                "توصیه می\u200cشود از رمز عبور پیچیده استفاده کنید و آن را در اختیار دیگران قرار ندهید.",
                "۲ ساعت پیش",
                R.drawable.ic_notice
        ));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BriefsAdapter adapter = new BriefsAdapter();
        // Both fields are set before setAdapter so that the adapter has its data when the list
        // first binds. items refers to the same list object as notifications, so later changes to
        // that list reach the adapter.
        adapter.context = this;
        adapter.items = notifications;
        recyclerView.setAdapter(adapter);
    }
}
