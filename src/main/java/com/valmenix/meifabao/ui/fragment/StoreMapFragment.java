/*
 * Shows hair salons as markers on an AMap 2D map and centres the map on the user's position.
 * onViewCreated sets up the map, a location client and a request for the store list. The location
 * client is shared: the map's location source rebuilds it on activate and destroys it on
 * deactivate, and onResume and onPause start and stop it. The first successful fix moves the
 * camera and stops the client. The fragment forwards its own lifecycle calls to the MapView.
 */
package com.valmenix.meifabao.ui.fragment;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.valmenix.meifabao.R;
import com.valmenix.meifabao.base.BaseFragment;
import com.valmenix.meifabao.mvp.model.StoreMap;
import com.valmenix.meifabao.util.http.HttpMethods;

import java.util.List;

import rx.Subscriber;

public class StoreMapFragment extends BaseFragment{

    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.store_tile_list)
    TextView storeTileList;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Held so that a new load or onDestroy can cancel delivery from the previous request.
     */
    private Subscriber<List<StoreMap>> storeMapSubscriber;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_store_map;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRetainInstance(true);//页面重构时Fragment不重构
        // The MapView gets its own onCreate before initMap asks it for the map, and the later
        // lifecycle overrides forward their calls in the same way.
        mapView.onCreate(savedInstanceState);
        initMap();
        initLocation();
        loadStoreMap();
    }

    private void loadStoreMap()
    {

        // Cancels any earlier subscriber first, so a repeated load does not leave two requests
        // adding markers.
        unsubscribe();

        // This subscriber goes to HttpMethods below with fixed arguments, the last two being
        // HUANGLONG's coordinates with longitude first. Only onNext acts on the result.
        storeMapSubscriber = new Subscriber<List<StoreMap>>()
        {

            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                //如果没拿到数据就不显示任何内容

            }

            @Override
            public void onNext(List<StoreMap> storeMapList){

                for(StoreMap storeMap :storeMapList){

                    // Coordinates arrive as strings and go through Double.parseDouble, which
                    // throws on text that is not a number. The snippet joins the two discounts, so
                    // a blow discount of 8.5 and a perm discount of 9 give 洗剪吹8.5折 烫染护9折. The
                    // marker bitmap is decoded again for each store.
                    aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(storeMap.getLatitude()), Double.parseDouble(storeMap.getLongitude()))).title(storeMap.getMainShopName()).snippet("洗剪吹"+storeMap.getBlowDiscount()+"折"+" 烫染护"+storeMap.getPermDiscount()+"折")
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.marker))).draggable(true));
                }
            }

        };
        //获取城市美发店列表及每家店的折扣，并在地图上标记
        HttpMethods.getInstance().getStoreMapList(storeMapSubscriber,"330100","120.13657","30.268125");

    }
    /**
     * 初始化AMAP
     */
    private void initMap(){
        // Runs once per MapView: a retained fragment gets a new MapView with each new view.
        if (aMap != mapView.getMap()){
            // Assigning aMap here makes the comparison above false on later calls with the same
            // MapView.
            aMap = mapView.getMap();
            aMap.moveCamera(HUANGLONG);
            // Enabling my-location makes the map call the LocationSource set below, with activate
            // when it wants fixes and deactivate when it stops.
            aMap.setMyLocationEnabled(true);
            // 设置定位监听
            aMap.setLocationSource(new LocationSource() {
                // The listener passed in is not stored. Positions reach locationListener instead,
                // which initLocation attaches to the rebuilt client.
                @Override
                public void activate(OnLocationChangedListener onLocationChangedListener) {
                    //初始化定位
                    initLocation();
                    //开始定位
                    startLocation();
                }

                @Override
                public void deactivate() {
                    destroyLocation();
                }

            });

            UiSettings mUiSettings;//定义一个UiSettings对象
            mUiSettings = aMap.getUiSettings();
            //实例化UiSettings类对象
            mUiSettings.setMyLocationButtonEnabled(true);
            //显示定位按钮
            mUiSettings.setAllGesturesEnabled(true);  //启用所有手势
        }
    }

    /**
     * 初始化定位
     */
    private void initLocation(){
        // Each call destroys the earlier client, then creates a new one with the default options
        // and the shared listener.
        destroyLocation();
        locationClient = new AMapLocationClient(getActivity());
        //设置定位参数
        locationClient.setLocationOption(getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a fresh option object on each call and also keeps it in locationOption, which
        // destroyLocation clears.
        locationOption=new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位
        locationOption.setGpsFirst(false);//设置为false，设置为true表示会优先使用GPS定位
        locationOption.setHttpTimeOut(30000);//设置30秒网络连接超时
        // Continuous mode with a 5000 ms interval would give a fix every five seconds, but
        // locationListener stops the client after the first success.
        locationOption.setInterval(5 * 1000);//设置定位间隔,单位毫秒
        locationOption.setLocationCacheEnable(true);//启用缓存
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);//false连续定位 true为单次定位
        locationOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets the protocol for every location client, not
        // only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        return locationOption;
    }

    /**
     * 定位监听回调接口
     */
    AMapLocationListener locationListener = new AMapLocationListener(){

        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Only the first successful fix moves the camera, and stopping afterwards keeps later
            // fixes from pulling the view back while the user pans.
            if (null != loc && loc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                Log.i("GPS","经度:"+loc.getLongitude()+" 纬度:"+loc.getLatitude());
                //解析定位结果
                aMap.animateCamera( CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(loc.getLatitude(), loc.getLongitude()),15,0,0)));
                stopLocation();
            }
        }
    };

    /**
     * 开始定位
     */
    private void startLocation(){
        // Requires locationClient to be set, meaning initLocation has run since the last
        // destroyLocation.
        locationClient.startLocation();
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        //停止定位
        locationClient.stopLocation();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // The null check lets initLocation, deactivate and onDestroy each call this in any order
        // without error.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts fixes when the fragment returns. Because the listener stops after one success,
        // each resume can recentre the camera once more.
        startLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        destroyLocation();
        // Runs after the map and the client are torn down, so the subscriber stops receiving the
        // store list.
        unsubscribe();
    }


    /**
     * Camera for the map's first view: latitude 30.268125, longitude 120.13657, zoom 15, with no
     * tilt or bearing.
     */
    static final CameraUpdate HUANGLONG = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(30.268125,120.13657),15,0,0));

    protected void unsubscribe()
    {
        // Skips a null or already unsubscribed subscriber, so a call made before any load, or a
        // repeated call, does nothing.
        if (storeMapSubscriber != null && !storeMapSubscriber.isUnsubscribed())
            storeMapSubscriber.unsubscribe();
    }
}
