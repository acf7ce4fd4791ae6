package app.dialog;

import androidx.appcompat.widget.DropDownListView;

/**
 * PopupController - Interface for popup controller
 * این interface برای مدیریت پاپاپ استفاده می‌شود
 */
public interface PopupController {
    /**
     * Show popup
     * نمایش پاپاپ
     */
    void show();
    
    /**
     * Dismiss popup
     * بستن پاپاپ
     */
    void dismiss();
    
    /**
     * Check if popup is showing
     * بررسی نمایش پاپاپ
     */
    boolean isShowing();
    
    /**
     * Get content
     * دریافت محتوای پاپاپ
     */
    DropDownListView getContent();
}
