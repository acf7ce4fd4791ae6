/*
 * Adapts one object to many unrelated callback interfaces: each instance holds an int kind and an
 * untyped target, and every method casts target to the one type it needs (completer, menu popup,
 * fragment manager, buffer pool, layout manager, delegate and so on). The constructors set kind
 * and either take the target or build it, and onSuccess, onFailure and createLoader also branch on
 * kind. A caller must therefore pair the constructor, kind and target with the methods it will
 * call; a method reached with a target of another type fails with a ClassCastException. Several
 * methods work directly on fields of the target, such as its handler, callback lists or pending
 * requests, so their state is shared with it.
 */
package adapters;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderLegacy;

import loaders.AssetFetcherFactory;
import loaders.AssetLoader;
import loaders.CachingLoader;
import loaders.ContentUriLoader;
import loaders.Loader;
import loaders.LoaderCache;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.UriFetcherFactory;

import calendar.PersianDate;

import util.Preconditions;

import remote.RemoteLoader;

import futures.FutureCallback;
import futures.FutureChain;

import text.ViewHolder;

import androidx.fragment.app.FragmentStore;

import sheet.InsetsSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import material.ComponentListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;

import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback;

import media.EncoderErrorSink;

import list.BoundsCallback;
import list.ListLayoutManager;
import list.ListLayoutParams;

import navigation.ItemSelectedListener;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import animation.CompositionParser;
import animation.ParseResult;

import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.R;

import app.dialog.CascadingPopup;
import menu.MenuCallback;
import app.dialog.MenuEntry;
import menu.MenuBuilder;
import app.dialog.PopupMenuInfo;
import app.dialog.SubmenuOpenTask;

import app.biometric.MainNavigationListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import app.callback.MenuHoverListener;

import encoding.DataEncoder;
import com.bumptech.glide.load.Options;

import pool.ArrayBufferPool;

import logging.DebugLog;

import network.ConnectionFactory;

import tasks.TaskScheduler;

import connections.PooledConnections;

import threads.WorkerThreadFactory;

import insets.InsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class MultiAdapter implements
        LoaderFactory,
        AssetFetcherFactory,
        DataEncoder,
        UriFetcherFactory,
        Resolver,
        FutureCallback,
        InsetsListener,
        ComponentListener,
        ActivityResultCallback,
        DiagnosticsCallback,
        BoundsCallback,
        MenuCallback,
        MenuHoverListener
{
    /**
     * Chooses the branch in the kind switches: 10 means target is a Completer, 2, 3 and 6 pick a
     * loader in createLoader, and other values fall to the default branches.
     */
    public final int kind;
    /**
     * Untyped and public; each method casts it to the type its interface needs, so its type must
     * match the methods that will be called.
     */
    public Object target;

    public MultiAdapter(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    public void setComponents(int year, int month, int day)
    {
        // Each field is followed by update(true), so the date is recomputed after year, then
        // month, then day. If any step throws, the rest are skipped and the error is only printed,
        // so fields set before the failure keep their new values.
        try
        {
            ((PersianDate)target).year = year;
            ((PersianDate)target).update(true);
            ((PersianDate)target).month = month;
            ((PersianDate)target).update(true);
            ((PersianDate)target).day = day;
            ((PersianDate)target).update(true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        // Only kind 10 reacts; for every other kind a success is ignored.
        switch (kind)
        {
            case 10:
                Completer completer = (Completer)target;
                // If set throws, the throwable goes to setException, so the completer still ends
                // up completed, exceptionally.
                try
                {
                    completer.set(result);
                }
                catch (Throwable e)
                {
                    completer.setException(e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createUriFetcher(Uri uri)
    {
        return new com.bumptech.glide.load.data.LocalUriFetcher((ContentResolver)target, uri, 1);
    }

    @Override
    public void dispatchDelayed(MenuBuilder menu, MenuEntry menuItem)
    {
        CascadingPopup navBar = ((CascadingPopup) target);
        // A null token clears every pending callback and message on the handler, so earlier
        // scheduled submenu openings for any menu are dropped before a new one is scheduled.
        navBar.handler.removeCallbacksAndMessages(null);

        ArrayList items =  navBar.shownMenus;

        // Finds the menu's position among the shown menus by identity. If it is absent the method
        // returns after the clearing above and schedules nothing.
        int menuIndex = -1;
        for (int i = 0, size = items.size(); i < size; i++)
            if (menu == (((PopupMenuInfo) items.get(i)).menu))
            {
                menuIndex = i;
                break;
            }

        if (menuIndex == -1)
            return;

        // The entry shown after this menu, or null when this menu is the last one shown.
        PopupMenuInfo nextCaller = null;
        int next = menuIndex +  1;
        if (next < items.size())
            nextCaller = (PopupMenuInfo) items.get(next);

        Runnable runnable = new SubmenuOpenTask(
                this,
                nextCaller,
                menuItem,
                menu);

        // Posted 200 ms ahead on the uptime clock with the menu as token, so cancelDispatch can
        // remove it by that token; at uptime 5000 the task runs at 5200.
        long eventTime = SystemClock.uptimeMillis();
        navBar.handler
                .postAtTime(
                        runnable,
                        menu,
                        eventTime + 200L);
    }

    @Override
    public void onActivityResult(Object result)
    {
        ActivityResult activityResult = (ActivityResult) result;
        FragmentManager fm = (FragmentManager) target;
        // pollLast both removes and returns the newest launched request, so results are matched
        // last-in, first-out; it returns null when nothing is pending.
        LaunchedFragmentInfo requestInfo = (LaunchedFragmentInfo) (fm.mLaunchedFragments.pollLast());

        if (requestInfo == null)
        {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }

        String who = requestInfo.mWho;
        FragmentStore mFragmentStore = fm.mFragmentStore;

        // The fragment is looked up by its who key at delivery time; if it is no longer in the
        // store, the result is dropped with only a warning.
        Fragment f = mFragmentStore.findFragmentByWho(who);
        if (f == null)
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
        else
            f.onActivityResult(requestInfo.mRequestCode, activityResult.resultCode, activityResult.data);
    }

    @Override
    public boolean encode(Object o, File file, Options options)
    {
        // Copies the input stream into the file through a 64 KiB buffer borrowed from the pool in
        // target. Returns true only when every read, write and the first close succeed; the input
        // stream is not closed here.
        InputStream data = (InputStream) o;
        ArrayBufferPool byteArrayPool = (ArrayBufferPool) target;
        byte[] buffer = (byte[]) byteArrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try
        {
            os = new FileOutputStream(file);
            int read;
            while ((read = data.read(buffer)) != -1)
                os.write(buffer, 0, read);

            // Closing inside the try means an error raised while closing also counts as a failure;
            // the close in finally covers the error path.
            os.close();
            success = true;
        }
        catch (IOException e)
        {
            if (Log.isLoggable(
                    "StreamEncoder",
                    Log.DEBUG))
            {
                Log.d("StreamEncoder",
                        "Failed to encode data onto the OutputStream",
                        e);
            }
        }
        finally
        {
            if (os != null)
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                }

            // The buffer goes back to the pool on every path, success or failure.
            byteArrayPool.put(buffer);
        }
        return success;
    }

    public NodeInfo findFragmentById(int id)
    {
        return null;
    }

    public NodeInfo findFragmentByTag(int id)
    {
        return null;
    }

    @Override
    public void onResultReceived(
            int code,
            Serializable data)
    {
        // Maps each known code to its name; any other code, 9 included, maps to an empty string.
        String result;
        switch (code)
        {
            case 1 -> { result = "RESULT_INSTALL_SUCCESS"; }
            case 2 -> { result = "RESULT_ALREADY_INSTALLED"; }
            case 3 -> { result = "RESULT_UNSUPPORTED_ART_VERSION"; }
            case 4 -> { result = "RESULT_NOT_WRITABLE"; }
            case 5 -> { result = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; }
            case 6 -> { result = "RESULT_BASELINE_PROFILE_NOT_FOUND"; }
            case 7 -> { result = "RESULT_IO_EXCEPTION"; }
            case 8 -> { result = "RESULT_PARSE_EXCEPTION"; }
            case 10 -> { result = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; }
            case 11 -> { result = "RESULT_DELETE_SKIP_FILE_SUCCESS"; }
            default -> { result = ""; }
        }

        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null; all other codes are logged at debug level.
        if (code == 6 || code == 7 || code == 8)
            Log.e(
                    "ProfileInstaller",
                    result, (Throwable) data);
        else
            Log.d("ProfileInstaller", result);

        ((ProfileInstallReceiver) target).setResultCode(code);
    }

    @Override
    public View getViewAt(int i)
    {
        // Delegates to the layout manager's child at index i.
        return ((ListLayoutManager) target).getChildAt(i);
    }

    @Override
    public int getScrollRange()
    {
        ListLayoutManager  layoutManager = ((ListLayoutManager) target);
        // The right boundary of the padded area: width minus right padding, e.g. 1080 − 16 = 1064.
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    @Override
    public int getScrollExtent()
    {
        // The left boundary of the padded area is the left padding itself.
        return ((ListLayoutManager) target).getPaddingLeft();
    }

    @Override
    public void onDiagnosticCompressed()
    {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu)
    {

    }

    @Override
    public int getRightOffset(View view)
    {
        ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) target).getClass();
        // The outer right edge: view right plus decoration inset plus right margin, e.g. 500 + 8 +
        // 12 = 520.
        return view.getRight() +
                ((ListLayoutParams) view.getLayoutParams()).decorInsets.right +
                params.rightMargin;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem)
    {
        // Reads the listener stored in the navigation view's O field.
        ItemSelectedListener listener = ((BottomNavigationView) target).O;
        // Without a listener nothing is switched and false is returned. A listener, when present,
        // must be a MainNavigationListener.
        if (listener != null)
        {
            MainNavigationListener navigationListener = (MainNavigationListener) listener;
            MainActivity activity = navigationListener.activity;
            int id = menuItem.getItemId();

            // Home and profile switch tabs by hiding the current tab and showing the chosen
            // fragment in one transaction, then record it as currentTab so the next switch hides
            // it; both branches return false. Exit shows a confirmation dialog and, like any other
            // id, leads to a true result.
            FragmentManager fm = activity.fragmentManager;
            if (id == R.id.bottom_navigation_home)
            {
                FragmentTransaction transaction = new FragmentTransaction(fm);
                transaction.hide(activity.currentTab);
                transaction.show(activity.homeFragment);
                transaction.commitInternal(false);
                activity.currentTab = activity.homeFragment;
                return false;
            }
            else if (id == R.id.bottom_navigation_profile)
            {
                FragmentTransaction transaction = new FragmentTransaction(fm);
                transaction.hide(activity.currentTab);
                transaction.show(activity.profileFragment);
                transaction.commitInternal(false);
                activity.currentTab = activity.profileFragment;
                return false;
            }
            else if (id == R.id.bottom_navigation_exit)
                ir.gartario.app.DialogHelper.showConfirm(activity, "خروج", "آیا مطمئن هستید که می‌خواهید از حساب خود خارج شوید؟", new MainNavigationListener(activity));

            return true;
        }
        return false;
    }

    @Override
    public Object attachCompleter(Completer completer)
    {
        // Attaches the completer once; checkState rejects a second attachment while one is already
        // set. The returned string serves as a label for the chain.
        FutureChain future = (FutureChain) target;
        Preconditions.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "FutureChain[" + future + "]";
    }

    @Override
    public void cancelDispatch(MenuBuilder menu, MenuEntry menuItem)
    {
        // Removes only callbacks posted with this menu as token, i.e. a pending opening scheduled
        // by dispatchDelayed for it.
        CascadingPopup navBar = ((CascadingPopup) target);
        navBar.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public Loader createLoader(MultiLoaderFactory factory)
    {
        // Kind 2 needs an AssetManager target, kind 3 a LoaderCache, and kind 6 passes this
        // adapter itself to the loader. Every other kind falls to the default and needs a
        // MultiDelegate target.
        switch (kind)
        {
            case 2:
                return new AssetLoader((AssetManager) target, 0, this);
            case 3:
                return new CachingLoader(1, (LoaderCache) target);
            case 6:
                return new ContentUriLoader(this);
            default:
                return new RemoteLoader((MultiDelegate) target);
        }
    }

    @Override
    public int getLeftOffset(View view)
    {
        ListLayoutParams params = (ListLayoutParams) view.getLayoutParams();
        ((ListLayoutManager) target).getClass();
        // The outer left edge: view left minus decoration inset minus left margin, e.g. 300 − 8 −
        // 12 = 280.
        return view.getLeft() -
                ((ListLayoutParams) view.getLayoutParams()).decorInsets.left -
                params.leftMargin;
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher createAssetFetcher(AssetManager assetManager, String s)
    {
        return new com.bumptech.glide.load.data.AssetPathFetcher(assetManager, s, 0);
    }

    /**
     * Parses an animation synchronously.
     */
    public ParseResult  parseComposition(Context context, String urlKey, InputStream inputStream, String contentType, String cacheKey) throws IOException
    {
        // A missing content type is treated as JSON.
        if (contentType == null) {
            contentType = "application/json";
        }

        MultiDelegate c = (MultiDelegate) target;
        ParseResult result;
        CacheFormat fileExtension;

        // ZIP is chosen by content type or by the path before the first '?' ending in .lottie;
        // "a.lottie?v=2" splits to "a.lottie" and so selects ZIP.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || urlKey.split("\\?")[0].endsWith(".lottie"))
        {
            DebugLog.trace();
            fileExtension = CacheFormat.ZIP;
            // With a cache key the stream is first written to a temp cache file and parsed from it
            // with urlKey as key. Without one it is parsed directly with a null key and nothing is
            // cached.
            if (cacheKey != null) {
                File file = c.writeTempCacheFile(urlKey, inputStream, fileExtension);
                result =  CompositionParser.fromZipStream(context, new ZipInputStream(new FileInputStream(file)), urlKey);
            } else {
                result =  CompositionParser.fromZipStream(context, new ZipInputStream(inputStream), null);
            }
        }
        else if (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || urlKey.split("\\?")[0].endsWith(".tgs"))
        {
            DebugLog.trace();
            fileExtension = CacheFormat.GZIP;
            if (cacheKey != null) {
                File file = c.writeTempCacheFile(urlKey, inputStream, fileExtension);
                result =  CompositionParser.fromJsonStream(new GZIPInputStream(new FileInputStream(file)), urlKey);
            } else {
                result =  CompositionParser.fromJsonStream(new GZIPInputStream(inputStream), null);
            }
        }
        else
        {
            DebugLog.trace();
            // Anything not matched above is parsed as plain JSON.
            fileExtension = CacheFormat.JSON;
            if (cacheKey != null) {
                File file = c.writeTempCacheFile(urlKey, inputStream, fileExtension);
                result =  CompositionParser.fromJsonStream(new FileInputStream(file.getAbsolutePath()), urlKey);
            } else {
                result =  CompositionParser.fromJsonStream(inputStream, null);
            }
        }
        // Only a successful parse promotes the temp file, by removing every ".temp" in its
        // absolute path. A failed rename is only logged, and the parsed result is still returned.
        if (cacheKey != null && result.value != null)
        {
            String extension = MultiDelegate.cacheFileName(urlKey, fileExtension, true);
            File srcFile = new File(c.cacheDir(), extension);
            File destFile = new File(srcFile.getAbsolutePath().replace(".temp", ""));
            boolean renamed = srcFile.renameTo(destFile);
            destFile.toString();
            DebugLog.trace();
            if (!renamed) {
                DebugLog.warning("Unable to rename cache file " + srcFile.getAbsolutePath() + " to " + destFile.getAbsolutePath() + ".");
            }
        }
        return result;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        // Drops the previous edge-to-edge callback, builds a new one from the current insets and
        // adds it only if absent, so one such callback stays registered. Insets are returned
        // unchanged, not consumed.
        BottomSheetDialog sheet =  (BottomSheetDialog) target;
        InsetsSheetCallback oldListener = sheet.edgeToEdgeCallback;
        if (oldListener != null) {
            sheet.behavior.callbacks.remove(oldListener);
        }
        sheet.edgeToEdgeCallback = new InsetsSheetCallback(sheet.bottomSheet, insets);
        sheet.edgeToEdgeCallback.setWindow(sheet.getWindow());
        BottomSheetBehavior b = sheet.behavior;
        InsetsSheetCallback newLis = sheet.edgeToEdgeCallback;
        ArrayList callbacks = b.callbacks;
        if (!callbacks.contains(newLis)) {
            callbacks.add(newLis);
        }
        return insets;
    }

    /**
     * Returns Persian date as a string with this format
     * "day of week, day, month (Persian), year", separated by two spaces.
     */
    public String toDisplayString()
    {
        StringBuilder sb = new StringBuilder();
        // The date comes from the stored millisecond time, read through a Calendar in the default
        // time zone.
        Date date = new Date(((PersianDate)target).timeInMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers days 1 (Sunday) to 7 (Saturday); Saturday becomes 0, so weekdayNames is
        // indexed Saturday 0, Sunday 1 … Friday 6.
        if (dayOfWeek == 7) dayOfWeek = 0;
        sb.append(((PersianDate)target).weekdayNames[dayOfWeek]);
        sb.append("  ");
        sb.append(((PersianDate)target).day);
        sb.append("  ");
        sb.append(((PersianDate)target).monthName());
        sb.append("  ");
        sb.append(((PersianDate)target).year);
        return sb.toString();
    }

    @Override
    public void onFailure(Throwable error) {
        // Kind 10 completes the completer exceptionally. Other kinds need a MultiDelegate target
        // whose own target is an EncoderErrorSink, and codec exceptions are reported with code 1,
        // all others with 0.
        switch (kind) {
            case 10:
                ((Completer)target).setException(error);
                break;
            default:
                if (error instanceof MediaCodec.CodecException)
                    ((EncoderErrorSink)((MultiDelegate)target).target).reportError(1, error.getMessage(), (MediaCodec.CodecException) error);
                else ((EncoderErrorSink)((MultiDelegate)target).target).reportError(0, error.getMessage(), error);
        }
    }

    /**
     * Runs the host fragment manager's pending transactions at once.
     */
    public void refresh() {
        ((FragmentHostCallback)target).mFragmentManager.executePendingTransactions();
    }
    /**
     * Always returns false for any command.
     */
    public boolean onSessionCommand(int codecId, int codeInt, Bundle bundle) { return false; }

    public MultiAdapter(com.bumptech.glide.GlideExperiments.Builder args)
    {
        // Kind 23 wraps a copy of the builder's experiments map.
        kind = 23;
        // The map is copied before wrapping, so later changes to args.experiments do not show through.
        target = Collections.unmodifiableMap(new HashMap<>(args.experiments));
    }

    /**
     * Kind 0 sends createLoader to RemoteLoader and onFailure to the delegate's error sink; the
     * connection factory is not stored.
     */
    public MultiAdapter(MultiDelegate target, ConnectionFactory callback) {kind = 0; this.target = target;}

    public MultiAdapter(EditText editText) {
        // Kind 13 wraps the edit text in a ViewHolder.
        kind = 13;
        target = new ViewHolder(editText);
    }

    public MultiAdapter(int kind) {
        this.kind = kind;
        // Builds targets only for kinds 3, 4, 7, 8, 25 and 26. Every other kind, 2, 6 and 10
        // included, gets an accessibility node provider, picked by SDK level 26 or later, so those
        // kinds need the two-argument constructor to supply their own target.
        switch (kind) {
            case 3:
                target = new LoaderCache(7);
                break;
            case 4:
                target = new HashMap<>();
                break;
            case 7:
                target = new PersianDate();
                break;
            case 8:
                target = new MultiDelegate(4);
                break;
            case 25:
                target = new PooledConnections(TaskScheduler.DEFAULT);
                break;
            case 26:
                target = new HashSet<>();
                break;
            default:
                if (Build.VERSION.SDK_INT >= 26)
                    target = new NodeProviderApi26(this);
                else
                    target = new NodeProviderLegacy(this);
                break;
        }
    }

    public MultiAdapter(WorkerThreadFactory threadFactory) {
        // Kind 28 holds a pool with no core threads, no thread limit and 60-second idle expiry;
        // the SynchronousQueue hands each task straight to a thread, starting a new one when none
        // is idle.
        kind = 28;
        target = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory);
    }
}
