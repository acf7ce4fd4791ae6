/*
 * Holds the settings a ShapeDrawable is built from: its ShapeSpec, shape model, colors, tint mode,
 * padding, scale, offset, alpha, gravity, flags and paint style. newDrawable creates a
 * ShapeDrawable over this state, and the copy constructor produces a second state with the same
 * values.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.overlay.ShapeModel;

public class ShapeConstantState extends Drawable.ConstantState {
    public ShapeSpec shape;
    public ShapeModel shapeModel;
    public float cornerRadius;
    public int alpha;

    public ColorStateList fillColor;
    public ColorStateList strokeColor;
    public PorterDuff.Mode tintMode;
    public ColorStateList rippleColor;
    public Rect padding;
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;
    public int flags;
    public int gravity;
    public Paint.Style paintStyle;

    /**
     * Starts from fixed defaults: alpha 255, unit scale, zero offset, SRC_IN tint and
     * fill-and-stroke paint, with no colors, padding or shape model.
     */
    public ShapeConstantState(ShapeSpec shape) {
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.gravity = 0;
        this.flags = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = shape;
        this.shapeModel = null;
    }

    /**
     * Defaults are written first and then replaced by the original's values. Only padding gets a
     * new object; shape, shapeModel and the color lists are the same references in both states.
     */
    public ShapeConstantState(ShapeConstantState orig) {
        this.fillColor = null;
        this.strokeColor = null;
        this.rippleColor = null;
        this.tintMode = PorterDuff.Mode.SRC_IN;
        this.padding = null;
        this.scaleX = 1.0F;
        this.scaleY = 1.0F;
        this.alpha = 255;
        this.offsetX = 0.0F;
        this.offsetY = 0.0F;
        this.gravity = 0;
        this.flags = 0;
        this.paintStyle = Paint.Style.FILL_AND_STROKE;
        this.shape = orig.shape;
        this.shapeModel = orig.shapeModel;
        this.cornerRadius = orig.cornerRadius;
        this.fillColor = orig.fillColor;
        this.strokeColor = orig.strokeColor;
        this.tintMode = orig.tintMode;
        this.rippleColor = orig.rippleColor;
        this.alpha = orig.alpha;
        this.scaleX = orig.scaleX;
        this.flags = orig.flags;
        this.scaleY = orig.scaleY;
        this.offsetX = orig.offsetX;
        this.offsetY = orig.offsetY;
        this.gravity = orig.gravity;
        this.paintStyle = orig.paintStyle;
        // A null padding in the original stays null in the copy.
        if (orig.padding != null) {
            this.padding = new Rect(orig.padding);
        }

    }

    @Override
    public final int getChangingConfigurations() {
        // Reports that the state depends on no configuration changes.
        return 0;
    }

    @Override
    public Drawable newDrawable() {
        // Each drawable starts with mutated and sizeFixed already set.
        ShapeDrawable drawable = new ShapeDrawable(this);
        drawable.mutated = true;
        drawable.sizeFixed = true;
        return drawable;
    }
}
