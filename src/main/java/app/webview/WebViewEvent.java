/*
 * Names web view callbacks, such as page progress, titles and downloads.
 */
package app.webview;

public enum WebViewEvent {
    PROGRESS_CHANGED, RECEIVED_TITLE, RECEIVED_TOUCH_ICON_URL, PAGE_STARTED, PAGE_FINISHED, LOAD_RESOURCE, PAGE_COMMIT_VISIBLE, DOWNLOADED_START,UNREGISTER
}
