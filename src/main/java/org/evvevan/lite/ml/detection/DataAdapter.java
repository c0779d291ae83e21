/*
 * Binds face records to list rows. Each row shows the decoded face picture, the record time as
 * yyyy-MM-dd HH:mm:ss in the device locale, and a mask or no-mask icon. The list starts empty, so
 * getItemCount is 0 until updateList replaces it.
 */
package org.evvevan.lite.ml.detection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.evvevan.lite.ml.detection.database.FaceData;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.DataHolder> {

    /**
     * One formatter is reused for every bind instead of creating one per row.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * An empty list rather than null, so getItemCount works before the first update.
     */
    private List<FaceData> mFaceList = Collections.emptyList();

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_face_data, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        FaceData faceData = mFaceList.get(position);
        if (faceData.isFaceMastWear()) {
            holder.imgIsFaceMaskWear.setImageResource(R.drawable.ic_mask);
        } else {
            holder.imgIsFaceMaskWear.setImageResource(R.drawable.ic_no_mask);
        }
        // getTime is read as milliseconds since the epoch; for example, 0 formats as the epoch
        // instant in the device's time zone.
        Date date = new Date(faceData.getTime());
        holder.txtDateTime.setText(sdf.format(date));
        // The face image is stored as a Base64-encoded string
        byte[] decodedBytes = Base64.decode(faceData.getFaceImage(), Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image.
        Bitmap decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        holder.imgFace.setImageBitmap(decodedBitmap);

    }

    /**
     * The caller's list is kept by reference, not copied. notifyDataSetChanged rebinds every
     * visible row because no per-item changes are computed.
     */
    public void updateList(List<FaceData> faceData) {
        mFaceList = faceData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mFaceList.size();
    }

    /**
     * Looks up the three child views once per inflated row, so each bind reuses them.
     */
    class DataHolder extends RecyclerView.ViewHolder {

        private final ImageView imgFace;
        private final TextView txtDateTime;
        private final ImageView imgIsFaceMaskWear;

        public DataHolder(@NonNull final View itemView) {
            super(itemView);
            imgFace = itemView.findViewById(R.id.img_face);
            txtDateTime = itemView.findViewById(R.id.txt_date_time);
            imgIsFaceMaskWear = itemView.findViewById(R.id.img_is_face_mask_wear);
        }
    }
}
