/*
 * Shows the stored face records in a list with a tally of mask and no-mask records, and requests a
 * full-screen ad when created. onCreate gets the DataViewModel, starts the Mobile Ads SDK, loads
 * an interstitial that shows itself once it arrives, and attaches a DataAdapter to the
 * RecyclerView. Each time the observed face list changes, the same list goes to the adapter and to
 * calculateResult, so the rows and the counts stay in step.
 */
package org.evvevan.lite.ml.detection;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;

import org.evvevan.lite.ml.DataViewModel;
import org.evvevan.lite.ml.detection.database.FaceData;

public class DataActivity extends AppCompatActivity {

    private DataViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data);

        // A provider scoped to this activity returns the same DataViewModel after a configuration
        // change, so the repository list is not fetched again.
        viewModel = new ViewModelProvider(this).get(DataViewModel.class);
        // The completion callback is empty, and the ad request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Declared final so the anonymous listener below can call show() on it.
        final InterstitialAd mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Log.d("AD_DEBUG", "onAdClosed:");
            }

            @Override
            public void onAdFailedToLoad(final LoadAdError loadAdError) {
                Log.d("AD_DEBUG", "onAdFailedToLoad:" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as loading completes, so when it appears depends only on
                // load time.
                mInterstitialAd.show();
                Log.d("AD_DEBUG", "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                Log.d("AD_DEBUG", "onAdOpened");

            }

            @Override
            public void onAdClicked() {
                Log.d("AD_DEBUG", "onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("AD_DEBUG", "onAdLeftApplication:");
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview_data);

        DataAdapter adapter = new DataAdapter();
        recyclerView.setAdapter(adapter);

        // Observing with this activity as the lifecycle owner means onChanged runs on the main
        // thread, and only while the activity is at least started; the observer is removed when
        // the activity is destroyed.
        viewModel.getAllFaceList().observe(this, new Observer<List<FaceData>>() {
            @Override
            public void onChanged(List<FaceData> faceData) {
                adapter.updateList(faceData);
                calculateResult(faceData);
            }
        });
    }

    /**
     * Each record falls into exactly one of the two counts, so they always add up to the list
     * size. For example, records flagged true, false, true give "With Mask :2" and "Without Mask
     * :1", and an empty list gives 0 for both.
     */
    private void calculateResult(List<FaceData> faceData) {
        TextView txtWithMask = findViewById(R.id.txt_with_mask);
        TextView txtWithNoMask = findViewById(R.id.txt_with_n0_mask);
        int countWithFaceMask = 0, countWithoutMask = 0;
        for (int i = 0; i < faceData.size(); i++) {
            if (faceData.get(i).isFaceMastWear()) {
                countWithFaceMask = countWithFaceMask + 1;
            } else {
                countWithoutMask = countWithoutMask + 1;
            }
        }

        txtWithMask.setText("With Mask :" + countWithFaceMask);
        txtWithNoMask.setText("Without Mask :" + countWithoutMask);
    }
}
