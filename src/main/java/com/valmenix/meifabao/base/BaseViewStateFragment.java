package com.valmenix.meifabao.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.viewstate.MvpViewStateFragment;
import com.valmenix.meifabao.util.LocationService;

/**
 * Mosby view-state fragment that inflates getLayoutRes and binds its views with ButterKnife
 * before the view state is applied. While the fragment is started, each location fix of the app's
 * LocationService is handed to locationCallBack, if one is set; subclasses call
 * locationService.start() when they want a fix.
 */
public abstract class BaseViewStateFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpViewStateFragment<V, P> {

    public interface BDLocationCallBack {
        void callBack(BDLocation location);
    }

    protected LocationService locationService;
    protected BDLocationCallBack locationCallBack;

    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (locationCallBack != null) {
                locationCallBack.callBack(location);
            }
        }
    };

    protected abstract int getLayoutRes();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        locationService = App.getInstance().locationService;
        locationService.registerListener(locationListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
    }

    @Override
    public void onStop() {
        locationService.unregisterListener(locationListener);
        locationService.stop();
        super.onStop();
    }
}
