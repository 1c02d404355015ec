/*
 * Shows a splash screen, then either an advertisement or a welcome page. `onStart` compares the
 * version code stored in session preferences with the app's current one. When the stored code is
 * at least the current one, it requests an ad with a 10-second timeout and handles the result on
 * the main thread. Otherwise it stores the current code and replaces the container with
 * `WelcomeAbizFragment`. `finishRunnable` must be set through `setFinishRunnable` before an ad
 * result arrives; `onStop` cancels the image load, the pending finish and the subscription.
 */
package com.prirator.abizbest.app.logic.phone.home.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.abizbest.api.Api;
import com.prirator.abizbest.api.json.AdsResult;
import com.prirator.abizbest.app.AppModule;
import com.prirator.abizbest.app.SessionManager;
import com.prirator.abizbest.app.moblie.R;
import com.prirator.support.v1.app.App;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SplashScreenFragment extends Fragment {

    ImageView splashImage;

    TextView copyrightText;

    ImageView adsImage;

    private Subscription subscription;

    /**
     * Static, so the value is shared by every instance; it marks when the ad request began.
     */
    private static long startMillis;

    Runnable finishRunnable;

    Handler handler = new Handler();

    /**
     * Returns `this` so it can be chained when the fragment is created.
     */
    public SplashScreenFragment setFinishRunnable(Runnable runnable) {
        this.finishRunnable = runnable;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splashscreen, container, false);

        copyrightText = (TextView)view.findViewById(R.id.tv_copyright);
        splashImage = (ImageView)view.findViewById(R.id.iv_splashscreen);
        adsImage = (ImageView)view.findViewById(R.id.iv_ads);

        return view;
    }

    /**
     * With no ad, the finish is delayed so the splash lasts at least 1000 ms. For example, 300 ms
     * elapsed gives a 700 ms delay, while 1500 ms elapsed gives 0. With an ad, its picture is
     * loaded into `adsImage`, and the elapsed time is passed to the load callback.
     */
    void showAd(AdsResult ads) {
        long passed = System.currentTimeMillis() - startMillis;
        if (ads == null) {
            long delay = passed >= 1000? 0: 1000 - passed;
            handler.postDelayed(finishRunnable, delay);
        } else {
            Picasso.with(getActivity())
                    .load(ads.getAdsPicUrl())
                    .into(adsImage, new SplashPictureCallback(this, passed));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        SharedPreferences pref = SessionManager.INSTANCE.getSessionPreferences();
        // The default of 1 applies only if the key exists but holds no int, because `contains` is
        // checked first.
        if (pref.contains(AppModule.getServiceName()) && pref.getInt(AppModule.getServiceName(), 1) >= App.current().getVersionCode()) {
            startMillis = System.currentTimeMillis();
            subscription = Api.observeWithTimeout(new AdsRequest(this), 10L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AdsCallback(this));
        } else {
            // Storing the current version code here means the next start takes the ad branch
            // instead.
            pref.edit().putInt(AppModule.getServiceName(), App.current().getVersionCode()).commit();
            getFragmentManager().beginTransaction().replace(R.id.container,
                    new WelcomeAbizFragment(), null).commit();
        }
    }

    @Override
    public void onStop() {
        // Cancelling all three pending actions keeps callbacks from running after the fragment has
        // stopped.
        Picasso.with(getActivity()).cancelRequest(adsImage);
        handler.removeCallbacks(finishRunnable);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onStop();
    }
}
