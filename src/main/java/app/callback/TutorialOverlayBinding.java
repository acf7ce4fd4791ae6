/*
 * Holds views for two unrelated screens in one class. Each constructor fills only its own group of
 * fields, so the other group stays null and a reader must use only the group of the constructor
 * that built it.
 */
package app.callback;

import android.view.View;

/**
 * View holder shared by two screens: the home tab's first-launch tutorial overlay (overlayRoot,
 * spotlight, card, titleText, bodyText, actionButton) and the face recording screen (root,
 * closeButton, recordButton, timerLayout, speechText, timerText, previewView). Views are kept as Object and
 * cast by their readers.
 */
public final class TutorialOverlayBinding {
    /**
     * Null when the recording-screen constructor built this.
     */
    public Object overlayRoot;
    public Object spotlight;
    public Object card;
    public Object titleText;
    public Object bodyText;
    public Object actionButton;

    /**
     * RecordingEventListener casts recordButton to MaterialButton and timerLayout to View, so the
     * recording screen must pass a MaterialButton as recordButton.
     */
    public Object root;
    public Object closeButton;
    public Object recordButton;
    public Object timerLayout;
    public Object speechText;
    public Object timerText;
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
    public TutorialOverlayBinding(View root, View closeButton, View recordButton, View timerLayout, View speechText,
            View timerText, View previewView) {
        this.root = root;
        this.closeButton = closeButton;
        this.recordButton = recordButton;
        this.timerLayout = timerLayout;
        this.speechText = speechText;
        this.timerText = timerText;
        this.previewView = previewView;
    }
}
