/*
 * Narrows ResultCallback to String selections, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;

public interface StringSelectionCallback extends ResultCallback<String> {
}
