package app.callback;

import android.view.View;

/**
 * View holder shared by two screens: the home tab's first-launch tutorial overlay (overlayRoot,
 * spotlight, card, titleText, bodyText, actionButton) and the face recording screen (root,
 * imageView, button, layout, speechText, secondText, previewView). Views are kept as Object and
 * cast by their readers.
 */
public final class TutorialOverlayBinding {
    public Object overlayRoot;
    public Object spotlight;
    public Object card;
    public Object titleText;
    public Object bodyText;
    public Object actionButton;

    public Object root;
    public Object imageView;
    public Object button;
    public Object layout;
    public Object speechText;
    public Object secondText;
    public Object previewView;

    /** The tutorial overlay: its root view and the views inside it. */
    public TutorialOverlayBinding(View overlayRoot, View spotlight, View card, View titleText, View bodyText,
            View actionButton) {
        this.overlayRoot = overlayRoot;
        this.spotlight = spotlight;
        this.card = card;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
    }

    /** The face recording screen. */
    public TutorialOverlayBinding(View root, View imageView, View button, View layout, View speechText,
            View secondText, View previewView) {
        this.root = root;
        this.imageView = imageView;
        this.button = button;
        this.layout = layout;
        this.speechText = speechText;
        this.secondText = secondText;
        this.previewView = previewView;
    }
}
