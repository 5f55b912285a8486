/*
 * Four placements, relative to either the toolbar or the web view.
 */
package app.toolbar;

public enum ToolbarPosition {
    TOP_OF_TOOLBAR, BOTTON_OF_TOOLBAR, TOP_OF_WEBVIEW, BOTTOM_OF_WEBVIEW
}
