/*
 * Holds the API client and two LiveData slots shared with the purchase screen; the pay handler
 * sets repository and packsLiveData and checks cachedPacks only for null.
 */
package app.ui.addon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.api.model.plan.PackageListResponse;
import app.network.callback.ApiClient;

public class AddonPurchaseViewModel extends ViewModel {

    public ApiClient repository;

    public MutableLiveData<PackageListResponse> packsLiveData;
    public MutableLiveData<PackageListResponse> cachedPacks;
}
