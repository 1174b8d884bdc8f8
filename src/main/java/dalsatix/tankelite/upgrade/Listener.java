/*
 * Callback that a Dialog calls on every click of an enabled button; the Listener is what hides the
 * dialog.
 */
package dalsatix.tankelite.upgrade;

/**
 * Gets the button pressed on a Dialog: 0 yes, 1 no.
 */
public interface Listener
{
    void onDialogButton(Dialog dialog, int which);
}
