package org.evvevan.lite.ml.detection.database;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One stored face: a Base64-encoded picture, its epoch milliseconds and whether a mask is worn. */
@Entity
public class FaceData {

    @PrimaryKey(autoGenerate = true)
    int id;
    private String faceImage;
    private long time;
    private boolean faceMastWear;

    public FaceData(String faceImage, long time, boolean faceMastWear) {
        this.faceImage = faceImage;
        this.time = time;
        this.faceMastWear = faceMastWear;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public long getTime() {
        return time;
    }

    public boolean isFaceMastWear() {
        return faceMastWear;
    }
}
