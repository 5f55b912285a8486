/*
 * Holds a PackRepository and exposes its packs LiveData; as an AndroidViewModel it keeps that data
 * across configuration changes of its owner.
 */
package app.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.api.model.plan.PlanPackage;

import java.util.List;

public class PackViewModel extends AndroidViewModel {

    public PackRepository repository;
    public LiveData<List<PlanPackage>> packs;

    public PackViewModel(@NonNull Application application) {
        super(application);
        repository = new PackRepository(application);
        packs = repository.packs;
    }

    public LiveData<List<PlanPackage>> getPacks(){
        // The constructor copies packs from the repository, so both branches return the same
        // object unless packs has been reassigned.
        if(packs!=null){
            return packs;
        }
        return repository.packs;
    }
}
