/*
 * Generic ViewModel base, whose onCleared only defers to the framework.
 */
package tv.cable.app.core.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel<N> extends ViewModel {
    @Override
    public void onCleared() {
        super.onCleared();
    }
}
