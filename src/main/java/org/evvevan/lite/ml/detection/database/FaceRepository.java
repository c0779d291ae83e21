/*
 * Thin layer over FaceDao: the constructor takes the DAO from the shared FaceDatabase, and
 * getAllFaceData passes its LiveData through unchanged.
 */
package org.evvevan.lite.ml.detection.database;

import android.app.Application;

import androidx.lifecycle.LiveData;

import java.util.List;

public class FaceRepository {

    private final FaceDao faceDao;

    public FaceRepository(Application application) {
        faceDao = FaceDatabase.getInstance(application).faceDao();
    }

    public LiveData<List<FaceData>> getAllFaceData() {
        return faceDao.getAllFaceData();
    }
}
