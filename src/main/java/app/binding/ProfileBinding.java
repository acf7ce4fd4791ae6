/*
 * Holds the profile tab's views as final fields, each set once by the constructor from the
 * argument of the same name with no check, so a view passed as null stays null for the binding's
 * life.
 */
package app.binding;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the profile tab's layout (fragment_profile).
 */
public final class ProfileBinding {
    public final ScrollView root;
    public final MaterialButton adminButton;
    public final MaterialButton saveButton;
    public final ConstraintLayout contentLayout;
    public final TextInputEditText birthdateInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText nameInput;
    public final TextInputEditText phoneInput;
    public final FloatingActionButton fabEdit;
    public final ShapeableImageView avatarImage;

    /**
     * The four TextInputEditText parameters come in a row (birth date, last name, name, phone), as
     * do the two MaterialButtons, so swapping two of them compiles but binds each field to the
     * other's view.
     */
    public ProfileBinding(ScrollView root, MaterialButton adminButton, MaterialButton saveButton,
            ConstraintLayout contentLayout, TextInputEditText birthdateInput, TextInputEditText lastNameInput,
            TextInputEditText nameInput, TextInputEditText phoneInput, FloatingActionButton fabEdit,
            ShapeableImageView avatarImage) {
        this.root = root;
        this.adminButton = adminButton;
        this.saveButton = saveButton;
        this.contentLayout = contentLayout;
        this.birthdateInput = birthdateInput;
        this.lastNameInput = lastNameInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.fabEdit = fabEdit;
        this.avatarImage = avatarImage;
    }
}
