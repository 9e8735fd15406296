/*
 * Marker interface for views; it declares no methods.
 */
package app.base.view;

public interface BaseView {
}
