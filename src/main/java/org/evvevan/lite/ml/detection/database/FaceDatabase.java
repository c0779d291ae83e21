/*
 * Room database holding the FaceData table, handed out as one process-wide object kept in a static
 * field. getInstance builds it on first use, and each later call returns that same object.
 */
package org.evvevan.lite.ml.detection.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {FaceData.class}, version = 1, exportSchema = false)
public abstract class FaceDatabase extends RoomDatabase {

    private static FaceDatabase instance;

    public abstract FaceDao faceDao();

    /** Built once per process, from the application context. */
    public static synchronized FaceDatabase getInstance(Context context) {
        // The synchronized modifier keeps two threads from each building a database here.
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), FaceDatabase.class,
                    "face_database").build();
        }
        return instance;
    }
}
