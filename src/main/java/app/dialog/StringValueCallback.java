/*
 * Narrows ResultCallback to String values, adding no members of its own.
 */
package app.dialog;

import callback.ResultCallback;

public interface StringValueCallback extends ResultCallback<String> {

}
