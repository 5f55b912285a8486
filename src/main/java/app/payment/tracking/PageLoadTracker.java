/*
 * Lets page-load code report loading state to whichever screen implements it.
 */
package app.payment.tracking;

/**
 * A view of the payment page that is told when a page starts (false) and finishes (true) loading.
 */
public interface PageLoadTracker {

    void setIsPageLoaded(boolean loaded);
}
