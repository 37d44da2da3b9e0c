package com.belrelia.musicplayer.utils;

/**
 * A single action, passed to dialogs for their buttons.
 */
public interface IDBCallback {
    void onAction();
}
