/*
 * A RequestController subtype with no added members; AdapterProvider holds it and AdapterFactory
 * provides it.
 */
package galnorio;

import app.command.RequestController;

public class DataObserver extends RequestController {
}
