/*
 * Gathers static layout and text helpers with many listener callbacks in one class, whose final
 * kind is set at construction and read only by toString. getTabBounds feeds setIndicatorBounds,
 * which slides a tab indicator between two tabs. getFillLinePosition hands off to getLimitValue to
 * pick the level where a chart fill ends. deleteSpanRange removes whole SelectionSpan runs around
 * the cursor inside a batch edit. The other methods pad views for window insets or card shadows,
 * commit or log profile-install results, and point media readers at an asset file descriptor.
 */
package app.ui;

import app.anim.InterpolationUtil;
import app.card.RoundedDrawable;
import app.card.ShadowPadding;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import app.common.ConfigHolder;
import app.event.Event;
import app.holder.ContentHolder;
import app.holder.ViewHolder;
import app.input.InputConnectionHost;
import androidx.core.view.WindowInsetsCompat;
import app.install.InstallListener;
import app.install.InstallSession;
import androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback;
import app.install.SkipListener;
import app.reflect.ClassRefs;
import app.source.CloseListener;
import app.spans.SelectionSpan;
import app.start.StartListener;
import app.tabs.ContentView;
import app.widget.DpUtil;
import app.widget.InsetsListener;
import app.widget.PaddingState;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.text.Editable;
import android.text.Selection;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelStoreOwner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * No method except toString reads kind, so an instance acts the same whichever implemented
 * interface it is used through.
 */
public class LayoutHelper implements StartListener, ContentHolder, InsetsListener, InstallListener, SkipListener, DiagnosticsCallback, CloseListener, IFillFormatter {

    /**
     * Selects the toString form: 23 and 24 give a CreationExtras key label, and every other value
     * falls back to Object.toString.
     */
    public final int kind;

    public LayoutHelper(int kind){
        super();
        this.kind = kind;
    }



    /**
     * Both holders are ignored, and the instance is always kind 13.
     */
    public LayoutHelper(ViewHolder cardHolder, ConfigHolder delegateHolder) {
        this.kind = 13;
    }

    /**
     * Gives the box the tab indicator should cover for one tab, built from the view's left, top,
     * right and bottom. A null tab yields an empty rectangle at the origin, so the indicator
     * collapses rather than failing.
     */
    public static RectF getTabBounds(final TabLayout tabLayout, final View tab) {
        if (tab == null) {
            return new RectF();
        }
        // When the layout's s0 flag is set, or the view is not a ContentView, the indicator spans
        // the whole tab view.
        if (tabLayout.s0 || !(tab instanceof ContentView)) {
            return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        }
        final ContentView tabView = (ContentView) tab;
        int tabWidth = tabView.getContentWidth();
        final int tabHeight = tabView.getContentHeight();
        // Content narrower than 24dp is widened to 24dp, so the indicator keeps a minimum width
        // for short labels.
        final int minTabWidth = (int) DpUtil.dpToPixels(tabView.getContext(), 24);
        if (tabWidth < minTabWidth) {
            tabWidth = minTabWidth;
        }
        // The box is centred on the tab's midpoint using integer division. Example: a tab from 100
        // to 300 with content width 40 has centre 200 and spans 180 to 220, and width 41 gives the
        // same box because 41 / 2 is 20.
        final int left = (tabView.getLeft() + tabView.getRight()) / 2;
        final int top = (tabView.getTop() + tabView.getBottom()) / 2;
        final int halfGap = tabHeight / 2;
        return new RectF(left - tabWidth / 2, top - halfGap, left + tabWidth / 2, top + halfGap);
    }

    /**
     * Builds a path with one open straight segment from the start point to the end point.
     */
    public static Path createLinePath(final float startX, final float startY, final float endX, final float endY) {
        final Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Reads the monotonic nanoTime clock, so the value suits measuring intervals but is not
     * wall-clock time, and truncates it to whole microseconds.
     */
    public static long nowMicros() {
        return TimeUnit.NANOSECONDS.toMicros(System.nanoTime());
    }

    /** Kind 21 is the line chart's fill formatter: the fill ends at getLimitValue. */
    @Override
    public float getFillLinePosition(LineDataSet dataSet, LineChart chart) {
        return getLimitValue(dataSet, chart);
    }

    /**
     * Picks the y value where a line's fill stops, using the chart's current y-range and the data
     * set's overall min and max.
     */
    public static float getLimitValue(final LineDataSet entry, final LineChart chart) {
        float chartMax = chart.getYChartMax();
        float chartMin = chart.getYChartMin();
        final LineData lineData = chart.getLineData();
        // A positive prevDelta followed by a negative nextDelta always fills to 0, whatever the
        // range.
        if (entry.prevDelta > 0.0f && entry.nextDelta < 0.0f) {
            return 0.0f;
        }
        // A positive data max pulls the top bound to 0, and a negative data min pulls the bottom
        // bound to 0, so data crossing zero makes both bounds 0.
        if (lineData.maxValue > 0.0f) {
            chartMax = 0.0f;
        }
        if (lineData.minValue < 0.0f) {
            chartMin = 0.0f;
        }
        // Example: data from -5 to -1 on a chart from -6 to 1 returns the top, 1, when nextDelta
        // is -1, and returns the bottom, now pulled to 0, when nextDelta is 2.
        if (entry.nextDelta >= 0.0f) {
            return chartMin;
        }
        return chartMax;
    }

    /**
     * Deletes text around a collapsed cursor only when the range touches at least one
     * SelectionSpan, widening the range to cover each such span whole. A null editable, a negative
     * length, no selection or a non-empty selection returns false with nothing changed. When
     * landscape is true the lengths count code points, otherwise chars.
     */
    public static boolean deleteSpanRange(final InputConnectionHost ic, final Editable editable, int beforeLength, int afterLength, final boolean landscape) {
        if (editable != null && beforeLength >= 0 && afterLength >= 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                int end;
                if (landscape) {
                    // Walk back by code points, keeping surrogate pairs whole; -1 marks a broken pair.
                    int remaining = Math.max(beforeLength, 0);
                    int textLength = editable.length();
                    findStart: {
                        // A cursor past the end of the text skips the walk and reports -1.
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            scanBack: while (true) {
                                boolean lowSurrogateSeen = false;
                                // Each pass steps one char back. A lone char uses up one unit of
                                // remaining, while a low surrogate only sets the flag, and the
                                // high surrogate before it uses up the unit, so a pair counts
                                // once.
                                while (true) {
                                    // Example: a char at 0 and a surrogate pair at 1 and 2, with
                                    // the cursor at 3 and beforeLength 1. Index 2 is the low half
                                    // and index 1 the high half, so remaining drops to 0 and the
                                    // start becomes 1, covering the whole pair.
                                    if (remaining == 0) {
                                        break findStart;
                                    }
                                    // Reaching the start of the text with count left clamps the
                                    // start to 0, unless a low half is still waiting for its high
                                    // half.
                                    if (--selectionStart < 0) {
                                        if (lowSurrogateSeen) {
                                            break scanBack;
                                        }
                                        selectionStart = 0;
                                        break findStart;
                                    }
                                    char ch = editable.charAt(selectionStart);
                                    if (lowSurrogateSeen) {
                                        if (!Character.isHighSurrogate(ch)) {
                                            break scanBack;
                                        }
                                        remaining--;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remaining--;
                                        continue;
                                    }
                                    // A high surrogate met with no low half after it is unpaired
                                    // and aborts the walk with -1.
                                    if (Character.isHighSurrogate(ch)) {
                                        break scanBack;
                                    }
                                    lowSurrogateSeen = true;
                                }
                            }
                        }
                        // Reached only through an unpaired surrogate or an out-of-range cursor.
                        selectionStart = -1;
                    }
                    // Walk forward by code points the same way.
                    int remainingAfter = Math.max(afterLength, 0);
                    // end starts at the text length, so running off the end with no pending half
                    // clamps the range to the end of the text.
                    end = editable.length();
                    findEnd: {
                        if (selectionEnd >= 0 && end >= selectionEnd && remainingAfter >= 0) {
                            scanForward: while (true) {
                                boolean highSurrogateSeen = false;
                                while (true) {
                                    // The count is used up, so the range ends just past the last
                                    // code point taken.
                                    if (remainingAfter == 0) {
                                        end = selectionEnd;
                                        break findEnd;
                                    }
                                    if (selectionEnd >= end) {
                                        if (highSurrogateSeen) {
                                            break scanForward;
                                        }
                                        break findEnd;
                                    }
                                    char ch = editable.charAt(selectionEnd);
                                    if (highSurrogateSeen) {
                                        if (!Character.isLowSurrogate(ch)) {
                                            break scanForward;
                                        }
                                        remainingAfter--;
                                        selectionEnd++;
                                        break;
                                    }
                                    if (!Character.isSurrogate(ch)) {
                                        remainingAfter--;
                                        selectionEnd++;
                                        continue;
                                    }
                                    // A low surrogate with no high half before it is unpaired and
                                    // aborts with -1.
                                    if (Character.isLowSurrogate(ch)) {
                                        break scanForward;
                                    }
                                    // A high surrogate moves past itself and waits for its low
                                    // half before the count drops.
                                    selectionEnd++;
                                    highSurrogateSeen = true;
                                }
                            }
                        }
                        end = -1;
                    }
                    // Any unpaired surrogate in the walked text cancels the whole delete.
                    if (selectionStart == -1 || end == -1) {
                        return false;
                    }
                } else {
                    // Char-based range, clamped to the text. Example: cursor 5 in 10 chars with
                    // before 2 and after 1 gives 3 to 6, and before 9 clamps the start to 0.
                    selectionStart = Math.max(selectionStart - beforeLength, 0);
                    end = Math.min(selectionEnd + afterLength, editable.length());
                }
                // Only spans overlapping the candidate range count. With none, nothing is deleted,
                // even though a range was computed.
                final SelectionSpan[] spans = editable.getSpans(selectionStart, end, SelectionSpan.class);
                if (spans != null && spans.length > 0) {
                    for (SelectionSpan selectionSpan : spans) {
                        final int spanStart = editable.getSpanStart(selectionSpan);
                        final int spanEnd = editable.getSpanEnd(selectionSpan);
                        // The range grows to the union with every span found, so no span is cut in
                        // half.
                        selectionStart = Math.min(spanStart, selectionStart);
                        end = Math.max(spanEnd, end);
                    }
                    // Clamping keeps the delete inside the text whatever offsets the spans report.
                    final int deleteStart = Math.max(selectionStart, 0);
                    final int deleteEnd = Math.min(end, editable.length());
                    // The host's batch calls bracket the delete so it runs as one edit, and the
                    // method returns true whenever spans were found.
                    ic.beginBatchEdit();
                    editable.delete(deleteStart, deleteEnd);
                    ic.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    private final void consume(final Object o) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets, final PaddingState initialPadding) {
        // Adds the system-window insets onto the passed PaddingState in place, so each call builds
        // on what that object already holds. Top padding is never changed.
        initialPadding.bottom += windowInsets.getSystemWindowInsetBottom();
        // Direction 1 is right-to-left, where the right inset pads the start and the left inset
        // pads the end.
        if (v.getLayoutDirection() == 1) {
            initialPadding.start += windowInsets.getSystemWindowInsetRight();
            initialPadding.end += windowInsets.getSystemWindowInsetLeft();
        }
        else {
            initialPadding.start += windowInsets.getSystemWindowInsetLeft();
            initialPadding.end += windowInsets.getSystemWindowInsetRight();
        }
        // The padding is applied relative to layout direction, and the insets are returned as
        // received.
        v.setPaddingRelative(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom);
        return windowInsets;
    }

    @Override
    public void onInstall(final InstallSession installSession) {
        // Commits each install session as soon as it is offered.
        installSession.commit();
    }

    @Override
    public void onResultReceived(final int resultCode, final Serializable data) {
        // Maps the profile-install result code to its name. Codes 9 and above 11, and any other
        // unlisted code, log an empty message.
        String message = null;
        switch (resultCode) {
            case 1: {
                message = "RESULT_INSTALL_SUCCESS";
                break;
            }
            case 2: {
                message = "RESULT_ALREADY_INSTALLED";
                break;
            }
            case 3: {
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            }
            case 4: {
                message = "RESULT_NOT_WRITABLE";
                break;
            }
            case 5: {
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            }
            case 6: {
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            }
            case 7: {
                message = "RESULT_IO_EXCEPTION";
                break;
            }
            case 8: {
                message = "RESULT_PARSE_EXCEPTION";
                break;
            }
            case 10: {
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            }
            case 11: {
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            }
            default: {
                message = "";
                break;
            }
        }
        // Codes 6, 7 and 8 are errors: their data is cast to Throwable and logged with the message
        // at error level. All other codes log at debug level with no payload.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", message, (Throwable)data);
            return;
        }
        Log.d("ProfileInstaller", message);
    }

    /**
     * The start, message, event, close and skip callbacks do nothing for every kind.
     */
    @Override
    public void onStart() {
    }
    @Override
    public void onMessage(final String s) {
    }
    @Override
    public void onEvent(final Event event) {
    }
    @Override
    public void close() {
    }
    @Override
    public void onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void onSkip(final InstallSession installSession) {
    }

    public Signature[] getSignatures(final PackageManager packageManager, final String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned info carries the signing
        // signatures. An unknown package throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public void setRetrieverSource(final MediaMetadataRetriever mediaMetadataRetriever, final Object assetFileDescriptor) {
        final AssetFileDescriptor assetFileDescriptor2 = (AssetFileDescriptor)assetFileDescriptor;
        // Passing the start offset and length limits the retriever to this asset's slice, not the
        // whole file behind the descriptor.
        mediaMetadataRetriever.setDataSource(assetFileDescriptor2.getFileDescriptor(), assetFileDescriptor2.getStartOffset(), assetFileDescriptor2.getLength());
    }

    @Override
    public void setExtractorSource(final MediaExtractor mediaExtractor, final Object assetFileDescriptor) throws IOException {
        final AssetFileDescriptor assetFileDescriptor2 = (AssetFileDescriptor)assetFileDescriptor;
        // The extractor reads the same slice, and a source it cannot open surfaces as IOException.
        mediaExtractor.setDataSource(assetFileDescriptor2.getFileDescriptor(), assetFileDescriptor2.getStartOffset(), assetFileDescriptor2.getLength());
    }

    /**
     * Keeps the card's background drawable in step with the CardView's elevation and padding
     * flags, then pads the holder so its content clears the shadow.
     */
    public void setCardElevation(final ViewHolder cardHolder, final float elevation) {
        final RoundedDrawable drawable = (RoundedDrawable) cardHolder.background;
        final CardView cardView = (CardView) cardHolder.cardView;
        final boolean useCompatPadding = cardView.getUseCompatPadding();
        final boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The path is rebuilt and the drawable redrawn only when the elevation or either flag has
        // changed.
        if (elevation != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = elevation;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updatePath(null);
            drawable.invalidateSelf();
        }
        // Without compat padding the shadow needs no room, so all padding is cleared.
        if (!cardView.getUseCompatPadding()) {
            cardHolder.setPadding(0, 0, 0, 0);
            return;
        }
        final RoundedDrawable drawable2 = (RoundedDrawable) cardHolder.background;
        final float maxElevation = drawable2.elevation;
        final float cornerRadius = drawable2.cornerRadius;
        // The insets come from the drawable's just-updated elevation and corner radius and are
        // rounded up to whole pixels. Example: a horizontal inset of 3.2 pads 4 px on the left and
        // right, and the vertical inset pads the top and bottom the same way.
        final int ceil = (int)Math.ceil(ShadowPadding.horizontalInset(maxElevation, cornerRadius, cardView.getPreventCornerOverlap()));
        final int ceil2 = (int)Math.ceil(ShadowPadding.verticalInset(maxElevation, cornerRadius, cardView.getPreventCornerOverlap()));
        cardHolder.setPadding(ceil, ceil2, ceil, ceil2);
    }

    public void setIndicatorBounds(final TabLayout tabLayout, final View startTabView, final View endTabView, final float t, final Drawable indicator) {
        final RectF tabBounds = getTabBounds(tabLayout, startTabView);
        final RectF tabBounds2 = getTabBounds(tabLayout, endTabView);
        // Only left and right move, set by t between the start and end tab boxes, with the float
        // bounds truncated to int first. Top and bottom keep the indicator's current values.
        indicator.setBounds(InterpolationUtil.interpolate(t, (int)tabBounds.left, (int)tabBounds2.left), indicator.getBounds().top, InterpolationUtil.interpolate(t, (int)tabBounds.right, (int)tabBounds2.right), indicator.getBounds().bottom);
    }

    @Override
    public String toString() {
        // Kinds 23 and 24 print as a CreationExtras key, tagged with the hex identity hash and the
        // simple name of the keyed type. Example: kind 24 with hash 255 gives
        // "CreationExtras.Key@ff<Application>".
        switch (this.kind){
            case 23: {
                final StringBuilder sb = new StringBuilder();
                sb.append("CreationExtras.Key@");
                final int hashCode = this.hashCode();
                final String string = Integer.toString(hashCode, 16);
                sb.append(string);
                sb.append('<');
                sb.append(ClassRefs.get(ViewModelStoreOwner.class).simpleName());
                sb.append('>');
                return sb.toString();
            }
            case 24: {
                final StringBuilder sb = new StringBuilder();
                sb.append("CreationExtras.Key@");
                final int hashCode = this.hashCode();
                final String string = Integer.toString(hashCode, 16);
                sb.append(string);
                sb.append('<');
                sb.append(ClassRefs.get(Application.class).simpleName());
                sb.append('>');
                return sb.toString();
            }

        }
        // Every other kind uses Object's default form.
        return super.toString();
    }
}
