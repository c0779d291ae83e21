/*
 * Exposes the stored face records as LiveData for screens: the constructor builds a FaceRepository
 * from the Application and fetches its list once.
 */
package org.evvevan.lite.ml;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.evvevan.lite.ml.detection.database.FaceData;
import org.evvevan.lite.ml.detection.database.FaceRepository;

public class DataViewModel extends AndroidViewModel {

    private FaceRepository repository;

    private LiveData<List<FaceData>> allFaceList;

    public DataViewModel(@NonNull Application application) {
        super(application);
        repository = new FaceRepository(application);
        // Fetched once in the constructor, so every caller of getAllFaceList shares this one
        // LiveData instance for the lifetime of the view model.
        allFaceList = repository.getAllFaceData();
    }

    public LiveData<List<FaceData>> getAllFaceList() {
        return allFaceList;
    }
}
