/*
 * Receives the user's choice from a channel's exit prompt: leave or stay.
 */
package com.velvatra.api;

public interface ExitListener {
    void onExit();

    void onCancel();
}
