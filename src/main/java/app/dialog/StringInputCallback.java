/*
 * Narrows ResultCallback to String input results, adding no members.
 */
package app.dialog;

import callback.ResultCallback;

public interface StringInputCallback extends ResultCallback<String> {}
