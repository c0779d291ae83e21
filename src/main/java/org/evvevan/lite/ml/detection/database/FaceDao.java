/*
 * Room data-access interface whose one query returns every FaceData row as observable LiveData.
 */
package org.evvevan.lite.ml.detection.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FaceDao {

    @Query("SELECT * FROM FaceData")
    LiveData<List<FaceData>> getAllFaceData();
}
