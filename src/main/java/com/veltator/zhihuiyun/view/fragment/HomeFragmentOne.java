/*
 * Runs a map home screen that picks a current city and area, centers the map there, outlines the
 * district boundary and shows work sites as colored markers. The city comes from a saved JSON
 * entry in preferences, a live location fix, or a chooser dialog fed by the open-city list. Three
 * HTTP requests (open cities, work sites, user info) all answer through dataBack, told apart by
 * request type 1, 2 or 3, and each reply updates shared fields such as mOpenCityList,
 * mMarkerDataList and mUserInfoBean. Marker taps and search events posted on EventBus both redraw
 * the site markers and add one blue highlight marker. initMapView must run before
 * initLocationCity, because locating uses mBaiduMap and mDistrictSearch.
 */
package com.veltator.zhihuiyun.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.veltator.zhihuiyun.MyApplication;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.adapter.ChoiceCityAdapter;
import com.veltator.zhihuiyun.bean.City;
import com.veltator.zhihuiyun.bean.CityHaveOpenBean;
import com.veltator.zhihuiyun.bean.HomeSearchBean;
import com.veltator.zhihuiyun.bean.HomeWorkSiteBean;
import com.veltator.zhihuiyun.map.ScaleView;
import com.veltator.zhihuiyun.net.HttpRequest;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.DialogUtils;
import com.veltator.zhihuiyun.util.IntentUtils;
import com.veltator.zhihuiyun.util.JumpPageUtil;
import com.veltator.zhihuiyun.util.MapUtils;
import com.veltator.zhihuiyun.util.PopupWindowUtil;
import com.veltator.zhihuiyun.util.PreferencesUtils;
import com.veltator.zhihuiyun.util.ScreenUtils;
import com.veltator.zhihuiyun.util.StringUtil;
import com.veltator.zhihuiyun.view.activity.Building3dVerticalActivity;
import com.veltator.zhihuiyun.view.activity.BuildingMsgAreaActivity;
import com.veltator.zhihuiyun.view.activity.SearchHomeActivity;
import com.veltator.zhihuiyun.zxing.util.QRUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentOne extends AbsBaseFragment implements OnGetDistricSearchResultListener {

    public View mRootView;
    Unbinder unbinder;
    Context mContext;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.lin_edt)
    LinearLayout linEdt;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.v_city)
    View vCity;
    @BindView(R.id.tv_simple_post)
    TextView tvSimplePost;
    @BindView(R.id.im_open_flag)
    ImageView imOpenFlag;
    @BindView(R.id.im_down_flag)
    ImageView imDownFlag;
    @BindView(R.id.tv_km)
    TextView tvKm;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.im_map_add)
    ImageView imMapAdd;
    @BindView(R.id.im_map_reduce)
    ImageView imMapReduce;
    @BindView(R.id.im_map_location)
    ImageView imMapLocation;
    @BindView(R.id.im_refresh)
    ImageView imRefresh;
    /**
     * Permission set checked before locating; request code 1 is used for a location fix and code 2
     * for the navigation dialog after a marker tap.
     */
    private String[] PERMISSION_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};
    private BaiduMap mBaiduMap;
    /**
     * Last tapped marker; the navigation, 3D and not-open dialogs read its position, period and
     * extraInfo bundle.
     */
    private Marker mCurMarker;
    private ChoiceCityAdapter mChoiceCityAdapter;
    /**
     * Current selection: the city name and city code drive the work-site request, the area name
     * drives the district outline and the label, and all four fields are saved together by
     * putHistoryCity.
     */
    private String mCurCity;
    private String mCurArea;
    private String mCurCityCode;
    private String mCurAreaCode;
    /**
     * A value of 1 hides the city picker and always uses the basic flag popup; any other value
     * shows the picker and picks the popup by role.
     */
    private int mCityNum = 2;
    private List<CityHaveOpenBean.ResultBean> mOpenCityList;
    /**
     * Zoom bounds passed to the map SDK and also checked by the zoom-in and zoom-out buttons, so
     * the buttons and the map agree on limits 10 to 21.
     */
    private int mMaxZoom = 21;
    private int mMinZoom = 10;
    private List<HomeWorkSiteBean.ResultBean> mMarkerDataList;
    /**
     * False only for role "jc"; passed to the navigation dialog to control whether it shows its
     * extra button.
     */
    private boolean mIsShowBtn;
    private UserInfoBean.ResultBean mUserInfoBean;
    /**
     * City code of the last work-site request; a request is sent only when mCurCityCode differs
     * from it. It starts at a fixed sentinel so the first real code triggers a request.
     */
    private String mLastCityCode = "0";
    /**
     * The single blue highlight marker; each new highlight removes the previous one.
     */
    private Marker mCurSearchMarker;
    private DistrictSearch mDistrictSearch;
    /**
     * Overlays added by the last addMarker call, kept so the next call can remove exactly those
     * before drawing again.
     */
    private List<Overlay> mMarkerList = new ArrayList<>();
    /**
     * Makes the flag popup open automatically after the first user-info reply only; it is cleared
     * after that first display.
     */
    private boolean isAutoShowFlag = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated only once and reused if onCreateView runs again. Binding
        // still happens on every call; EventBus registration happens only when not yet registered.
        if (mRootView == null && inflater != null) {
            mRootView = inflater.inflate(R.layout.fragment_home_one, null);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        // The matching unregister is in onDestroy, not onDestroyView. If the view is recreated
        // without the fragment being destroyed, the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isAdded() && getContext() != null) {
            initView();
            initEvent();
        }

        return mRootView;
    }

    /**
     * mContext and the adapter are set before anything else because the picker and the open-city
     * reply both use the adapter. initMapView comes before initLocationCity, since locating starts
     * a district search and moves the map.
     */
    private void initView() {
        mContext = getContext();
        mChoiceCityAdapter = new ChoiceCityAdapter(mContext);
        initUIByRole();
        initMapView();
        initLocationCity();
    }

    private void initUIByRole() {
        if (mCityNum == 1) {
            vCity.setVisibility(View.GONE);
            tvCity.setVisibility(View.GONE);
        } else {
            vCity.setVisibility(View.VISIBLE);
            tvCity.setVisibility(View.VISIBLE);
        }
        // Role "jc" hides the down-flag button and turns off the extra navigation button; every
        // other role shows both.
        switch (UserInfoManger.CUR_ROLE) {
            case "jc":
                imDownFlag.setVisibility(View.GONE);
                mIsShowBtn = false;
                break;
            default:
                imDownFlag.setVisibility(View.VISIBLE);
                mIsShowBtn = true;
                break;
        }
    }

    private void initMapView() {
        mBaiduMap = bmapView.getMap();
        bmapView.removeViewAt(1);
        bmapView.showZoomControls(false);
        bmapView.showScaleControl(false);
        // The same 10 to 21 bounds are kept in mMaxZoom and mMinZoom for the button checks.
        mBaiduMap.setMaxAndMinZoomLevel(mMaxZoom, mMinZoom);//比例尺 10-21
        mBaiduMap.setCompassEnable(false);
        MapView.setMapCustomEnable(true);
        // District search results come back to this fragment through onGetDistrictResult.
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
    }

    private void initLocationCity() {
        // The saved city JSON is written only by putHistoryCity. A missing entry or an entry with
        // an empty name falls back to a live location fix, which may first ask for permission with
        // code 1.
        String cityJson = PreferencesUtils.getString(mContext, PreferencesUtils.BAIDU_LOCATION);
        City city = JSONObject.parseObject(cityJson, City.class);
        if (city == null || TextUtils.isEmpty(city.getName())) {
            onLocationCur();
        } else {
            mCurCity = city.getName();
            mCurCityCode = city.getCityCode();
            mCurArea = city.getArea();
            mCurAreaCode = city.getCode();
            tvCity.setText(mCurArea);
            // isPut is false because this selection was just read back from preferences, so there
            // is nothing new to save.
            onLocationByName(mCurCity, mCurArea, mMinZoom, false);
            requestData();
        }
    }

    private void initEvent() {
        // The status from addMarker is stored as the marker's period. Status 1 opens the not-open
        // dialog; any other status opens the navigation dialog. If location permission is missing,
        // a request with code 2 is sent, and requestPermissionSuccess opens the dialog once
        // permission is granted.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            mCurMarker = marker;
            // Redraws all site markers before adding the blue highlight, so the highlight is drawn
            // after them.
            addMarker();
            addTempMarker(null, marker);
            if (marker.getPeriod() == 1) {
                DialogUtils.showNotOpenBuild(mContext, mCurMarker).show();
            } else {
                if (isHaveLocationPermission(PERMISSION_LOCATION, 2)) {
                    showNavigationDialog();
                }
            }
            return false;
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                // The zoom is cut to an int before the scale label is looked up, so a zoom of 14.7
                // shows the label for 14.
                tvKm.setText(ScaleView.getScaleDesc((int) mapStatus.zoom));
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

            }
        });
    }

    /**
     * Search results posted on EventBus arrive here on the main thread; the result's own
     * coordinates, status and name go into the blue highlight, and mCurMarker stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearch(HomeSearchBean.ResultBean resultBean) {
        addMarker();
        addTempMarker(resultBean, null);
    }

    /**
     * The request codes match the calls to isHaveLocationPermission: 1 comes from onLocationCur
     * and 2 comes from the marker tap.
     */
    @Override
    public void requestPermissionSuccess(int requestCode) {
        super.requestPermissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                onLocationCur();
                break;
            case 2:
                showNavigationDialog();
                break;
        }
    }

    /**
     * A fresh location fix is taken first, and its city is passed into the dialog along with
     * mCurMarker. The callbacks receive the marker as a parameter, which hides the field of the
     * same name.
     */
    private void showNavigationDialog() {
        MyApplication.getInstance().startLocal(city -> {
            DialogUtils.showNavAnd3dDialog(mContext, city, mCurMarker, mIsShowBtn,
                    new DialogUtils.OnSelectListener() {
                        @Override
                        public void onNavigation(Marker mCurMarker) {
                            DialogUtils.showMapSelectDialog(mContext, mCurMarker).show();
                        }

                        @Override
                        public void onPhoto3D(Marker mCurMarker) {
                            Intent intent = new Intent(mContext, Building3dVerticalActivity.class);
                            // The "name" key is the one that addMarker and addTempMarker put into
                            // the marker's extraInfo bundle.
                            intent.putExtra("project_name1", mCurMarker.getExtraInfo().getString("name"));
                            // The project id extra is a constant and does not come from the
                            // marker.
                            intent.putExtra("project_id1", "222");
                            IntentUtils.getInstance().openActivity(mContext, intent);
                        }
                    }).show();
        });
    }

    /**
     * The live city name is used for both city and area when moving the map, and the label is
     * updated. mCur* fields and preferences are not changed here, so the first-visit chooser can
     * still appear after the open-city reply.
     */
    private void onLocationCur() {
        if (isHaveLocationPermission(PERMISSION_LOCATION, 1)) {
            MyApplication.getInstance().startLocal(city -> {
                onLocation(city.getName(), city.getName(), mMinZoom);
                tvCity.setText(city.getName());
                requestData();
            });
        }
    }

    /**
     * Returns true only if permission is already granted. Otherwise it starts the request and
     * returns false, and the caller's action continues in requestPermissionSuccess under the same
     * request code.
     */
    private boolean isHaveLocationPermission(String[] permissions, int requestCode) {
        if (isHavePernission(permissions)) {
            return true;
        }
        requestPermission(permissions, requestCode);
        return false;
    }

    /**
     * Writes under the same key that initLocationCity and firstIntoPage read, so this selection is
     * restored on the next launch.
     */
    private void putHistoryCity() {
        City city = new City();
        city.setName(mCurCity);
        city.setCityCode(mCurCityCode);
        city.setArea(mCurArea);
        city.setCode(mCurAreaCode);
        PreferencesUtils.putString(mContext, PreferencesUtils.BAIDU_LOCATION, JSONObject.toJSONString(city));
    }

    /**
     * Called after every successful open-city reply, but it acts only while no saved city has a
     * name. It then asks the user to choose from mOpenCityList and does nothing if that list is
     * empty.
     */
    private void firstIntoPage() {
        if (!isAdded())
            return;
        String cityJson = PreferencesUtils.getString(mContext, PreferencesUtils.BAIDU_LOCATION);
        City city = JSONObject.parseObject(cityJson, City.class);
        if (city == null) {
            city = new City();
        }
        if (TextUtils.isEmpty(city.getName())) {//未定位成功
            if (mOpenCityList == null || mOpenCityList.size() == 0)
                return;
            DialogUtils.firstOneChoiceCity(mContext, mOpenCityList, bean -> {
                // An open city has no separate area, so its name and code fill both the city and
                // the area fields; isPut true saves the choice.
                mCurCity = bean.getName();
                mCurCityCode = bean.getCode();
                mCurArea = bean.getName();
                mCurAreaCode = bean.getCode();
                tvCity.setText(mCurArea);
                onLocationByName(mCurCity, mCurArea, mMinZoom, true);
            });
        }
    }

    /**
     * Saves first when asked to, then requests work sites (skipped when the city code has not
     * changed), then starts the district outline and camera move.
     */
    private void onLocationByName(String cityName, String areaName, int zoomNum, boolean isPut) {
        if (isPut)
            putHistoryCity();
        getWorkSiteByCity();
        onLocation(cityName, areaName, zoomNum);
    }

    @OnClick(R.id.tv_select)
    public void onClickSearch() {
        IntentUtils.getInstance().openActivity(mContext, SearchHomeActivity.class);
    }

    @OnClick(R.id.tv_city)
    public void onClickChoiceCity() {
        // The adapter list is filled only by a successful open-city reply, so the picker needs
        // request type 1 to have succeeded.
        if (mChoiceCityAdapter.getListData().size() > 0) {
            PopupWindowUtil.showChoiceCity(mContext, linEdt, mCurCity, mCurArea, mChoiceCityAdapter, bean -> {
                // Tests whether the chosen name occurs as a substring of a fixed space-separated
                // string. On a match the city name is used as the area, so the district search
                // outlines the whole city instead of one district.
                if ("全市 市辖区 全部".contains(bean.getName())) {
                    mCurCity = bean.getCity();
                    mCurCityCode = bean.getCityCode();
                    mCurArea = bean.getCity();
                    mCurAreaCode = bean.getCode();
                    tvCity.setText(mCurArea);
                } else {
                    mCurCity = bean.getCity();
                    mCurCityCode = bean.getCityCode();
                    mCurArea = bean.getName();
                    mCurAreaCode = bean.getCode();
                    tvCity.setText(mCurArea);
                }
                onLocationByName(mCurCity, mCurArea, mMinZoom, true);
            });
        } else {
            showToast("未获取到已开通城市，刷新试试");
        }
    }

    @OnClick(R.id.im_open_flag)
    public void onClickOpenFlag() {
        // mUserInfoBean is set only by a successful request type 3 reply, for example after a
        // refresh.
        if (mUserInfoBean == null) {
            showToast("数据获取失败，刷新试试");
            return;
        }
        if (mCityNum == 1) {
            PopupWindowUtil.showHomeFlag(mContext, linTop, mUserInfoBean);
        } else {
            // Roles "jd", "sg" and any unknown role get the basic popup; "cq" and "jc" each get
            // their own variant.
            switch (UserInfoManger.CUR_ROLE) {
                case "cq":
                    PopupWindowUtil.showHomeFlag2(mContext, linTop, mUserInfoBean);
                    break;
                case "jd":
                case "sg":
                    PopupWindowUtil.showHomeFlag(mContext, linTop, mUserInfoBean);
                    break;
                case "jc":
                    PopupWindowUtil.showHomeFlag3(mContext, linTop, mUserInfoBean);
                    break;
                default:
                    PopupWindowUtil.showHomeFlag(mContext, linTop, mUserInfoBean);
                    break;
            }
        }

    }

    @OnClick(R.id.tv_simple_post)
    public void onClickSimplePost() {
        JumpPageUtil.jumpToEverydayReport(mContext);
    }

    @OnClick(R.id.im_down_flag)
    public void onClickDownFlag() {
        // Passes the current area name; it is null until a city has been restored or chosen.
        Intent intent = new Intent(mContext, BuildingMsgAreaActivity.class);
        intent.putExtra("area", mCurArea);
        IntentUtils.getInstance().openActivity(mContext, intent);
        if (getActivity() != null)
            getActivity().overridePendingTransition(R.anim.activity_open, 0);
    }

    @OnClick(R.id.im_refresh)
    public void onClickRefresh() {
        // Re-requests open cities and user info only; work sites are fetched only when the
        // selected city code changes.
        if (!isAdded() || getContext() == null || getActivity() == null)
            return;
        requestData();
    }

    @OnClick(R.id.im_map_add)
    public void onClickAdd() {
        // A disabled view gets no clicks, so once zoom-in is disabled here, only a successful
        // zoom-out press turns it back on; onClickReduce works the same way in reverse.
        if (mBaiduMap.getMapStatus().zoom < mMaxZoom) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            imMapAdd.setEnabled(true);
            imMapReduce.setEnabled(true);
        } else {
            showToast("已经放至最大");
            imMapAdd.setEnabled(false);
        }
    }

    @OnClick(R.id.im_map_reduce)
    public void onClickReduce() {
        if (mBaiduMap.getMapStatus().zoom > mMinZoom) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            imMapReduce.setEnabled(true);
            imMapAdd.setEnabled(true);
        } else {
            imMapReduce.setEnabled(false);
            showToast("已经缩至最小");
        }
    }

    @OnClick(R.id.im_map_location)
    public void onClickLocation() {
        onLocationCur();
    }

    @OnClick(R.id.tv_scan)
    public void onClickScan() {
        QRUtil.startQrCode(getContext(), getActivity());
    }

    /**
     * Two async lookups start here. The district search by area name ends in onGetDistrictResult,
     * which fits the camera to the boundary. The name geocode centers the map at zoomNum.
     */
    private void onLocation(String cityName, String areaName, int zoomNum) {
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName(areaName));
        MapUtils.getLocationByName(cityName, areaName, (aDouble, aDouble2) -> {
            showLoading("正在定位");
            LatLng latLng = new LatLng(aDouble, aDouble2);
            MapStatus mapStatus = new MapStatus.Builder()
                    .target(latLng).zoom(zoomNum).build();
            // The geocode callback can run after the view has been unbound, which is why tvKm and
            // mBaiduMap are checked for null here.
            if (tvKm != null && mBaiduMap != null) {
                tvKm.setText(ScaleView.getScaleDesc(zoomNum));
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }
            dismissLoading();
        });
    }

    /**
     * Old overlays are always removed first, so an empty or missing data list leaves the map with
     * no site markers.
     */
    private void addMarker() {
        for (Overlay overlay : mMarkerList) {
            overlay.remove();
        }
        mMarkerList.clear();
        if (mMarkerDataList == null || mMarkerDataList.size() <= 0)
            return;
        List<OverlayOptions> options = new ArrayList<>();
        // The five icons are built once per redraw and shared by all markers of the same status.
        BitmapDescriptor redMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_red));
        BitmapDescriptor grayMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_gray));
        BitmapDescriptor orangeMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_orange));
        BitmapDescriptor yellowMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_yellow));
        BitmapDescriptor purpleMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_purple));
        for (HomeWorkSiteBean.ResultBean data : mMarkerDataList) {
            LatLng latLng = new LatLng(data.getLat(), data.getLng());
            Bundle bundle = new Bundle();
            bundle.putString("name", data.getName());
            bundle.putString("address", data.getAddress());
            // period carries the site status so the tap handler can read it back with getPeriod;
            // extraInfo carries the name and address for the dialogs.
            MarkerOptions option = new MarkerOptions().position(latLng).period(data.getStatus()).extraInfo(bundle);
            // Status 1 to 5 map to gray, yellow, purple, red and orange; any other status gets no
            // icon set here.
            switch (data.getStatus()) {
                case 1:
                    option.icon(grayMarker);
                    break;
                case 2:
                    option.icon(yellowMarker);
                    break;
                case 3:
                    option.icon(purpleMarker);
                    break;
                case 4:
                    option.icon(redMarker);
                    break;
                case 5:
                    option.icon(orangeMarker);
                    break;
                default:
                    break;
            }

            options.add(option);

        }
        // Keeps the returned overlays so the next call can remove them.
        mMarkerList = mBaiduMap.addOverlays(options);
    }

    /**
     * resultBean wins when both arguments are given. With both null, this only removes the old
     * highlight. For a tapped marker, its position, period and bundle are copied, so the highlight
     * answers taps the same way.
     */
    private void addTempMarker(HomeSearchBean.ResultBean resultBean, Marker marker) {
        if (mCurSearchMarker != null)
            mCurSearchMarker.remove();
        BitmapDescriptor blueMarker = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.tai_blue));
        if (resultBean != null) {
            LatLng latLng = new LatLng(resultBean.getLat(), resultBean.getLng());
            Bundle bundle = new Bundle();
            bundle.putString("name", resultBean.getName());
            bundle.putString("address", resultBean.getAddress());
            MarkerOptions option = new MarkerOptions().position(latLng).icon(blueMarker).period(resultBean.getStatus()).extraInfo(bundle);
            mCurSearchMarker = (Marker) mBaiduMap.addOverlay(option);
        } else if (marker != null) {
            LatLng latLng = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
            MarkerOptions option = new MarkerOptions().position(latLng).icon(blueMarker).period(marker.getPeriod()).extraInfo(marker.getExtraInfo());
            mCurSearchMarker = (Marker) mBaiduMap.addOverlay(option);
        }
    }

    private Bitmap createBitmap(String text, int drawableRes) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        textPaint.setTypeface(typeface);
        textPaint.setColor(getResources().getColor(R.color.blue2));
        textPaint.setTextSize(ScreenUtils.spToPx(mContext, 14));
        int text_W = (int) textPaint.measureText(text) + 1;
        int text_H = 150;
        Bitmap bitmap;
        bitmap = Bitmap.createBitmap(text_W, text_H, Bitmap.Config.ARGB_8888);
        Bitmap bitmap_m = BitmapFactory.decodeResource(getResources(), drawableRes);
        Canvas newCanvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setDither(true); // 获取跟清晰的图像采样
        paint.setFilterBitmap(true); // 过滤一些
        Rect src = new Rect(0, 0, text_W, text_H);
        Rect dst = new Rect(30, 0, text_W, text_H);
        newCanvas.drawBitmap(bitmap_m, src, dst, paint);
        newCanvas.drawText(String.valueOf(text), 0, 135, textPaint);
        newCanvas.save();
        newCanvas.restore();
        BitmapDrawable newBitmapDrawable = new BitmapDrawable(getResources(), bitmap);
        return newBitmapDrawable.getBitmap();
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        // Error results are ignored, and the map keeps its current overlays and camera.
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (!isAdded())
                return;
            // clear removes everything, including the old boundary and highlight, so the site
            // markers are redrawn right after. For example, a district returned as two rings gives
            // two polylines, and the bounds cover the points of both.
            mBaiduMap.clear();
            addMarker();
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines != null) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (List<LatLng> polyline : polyLines) {
                    OverlayOptions ooPolyline = new PolylineOptions().width(6)
                            .points(polyline).dottedLine(false).color(getResources().getColor(R.color.blue3));
                    mBaiduMap.addOverlay(ooPolyline);
                    for (LatLng latLng : polyline) {
                        builder.include(latLng);
                    }
                }
                LatLngBounds build = builder.build();
                // Fits the camera to every boundary point, which replaces the zoom set by the
                // geocode callback if this runs later.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(build));
            }
        }
    }

    /**
     * Two separate requests; their replies arrive in dataBack as types 1 and 3 in any order.
     */
    private void requestData() {
        getAllOpenCity();
        getFlagData();
    }

    private void getAllOpenCity() {
        HashMap<String, String> map = new HashMap<>();
        showLoading("正在加载");
        HttpRequest.getInstance().getOpenCity(mContext, this, map, 1);
    }

    private void getWorkSiteByCity() {
        // mLastCityCode is updated as soon as the request is sent, so a failed reply is not
        // retried for the same city code until the selection moves to another city code.
        // mCurCityCode must be set before this runs.
        if (!mCurCityCode.equals(mLastCityCode)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("code", mCurCityCode);
            showLoading("正在获取工地信息");
            HttpRequest.getInstance().getWorkSiteByCity(mContext, this, map, 2);
            mLastCityCode = mCurCityCode;
        }
    }

    private void getFlagData() {
        HashMap<String, String> map = new HashMap<>();
        HttpRequest.getInstance().getUserInfo(mContext, this, map, 3);
    }

    /**
     * Replies are dropped once the fragment is detached, and a failed reply only shows a toast
     * before any parsing.
     */
    @Override
    public void dataBack(String json, int requestType) {
        super.dataBack(json, requestType);
        if (!isAdded())
            return;
        if (StringUtil.requestIsFail(json)) {
            showToast("数据请求失败");
            return;
        }
        switch (requestType) {
            case 1:
                CityHaveOpenBean cityHaveOpenBean = JSONObject.parseObject(json, CityHaveOpenBean.class);
                if (cityHaveOpenBean != null && cityHaveOpenBean.getResult() != null && cityHaveOpenBean.getResult().size() > 0) {
                    mOpenCityList = cityHaveOpenBean.getResult();
                    mChoiceCityAdapter.setListData(mOpenCityList);
                    mChoiceCityAdapter.notifyDataSetChanged();
                    // The chooser check runs on every successful open-city reply, including
                    // refreshes.
                    firstIntoPage();
                } else {
                    showToast("未获取到已开通城市");
                    // Emptying the adapter makes the city picker show its toast instead of
                    // opening.
                    mChoiceCityAdapter.setListData(new ArrayList<>());
                    mChoiceCityAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                HomeWorkSiteBean workSiteBean = JSONObject.parseObject(json, HomeWorkSiteBean.class);
                if (workSiteBean != null && workSiteBean.getResult() != null && workSiteBean.getResult().size() > 0) {
                    mMarkerDataList = workSiteBean.getResult();
                    addMarker();
                } else {
                    // An empty reply keeps the previous mMarkerDataList.
                    showToast("未获取到工地信息");
                }
                break;
            case 3:
                UserInfoBean userInfoBean = JSONObject.parseObject(json, UserInfoBean.class);
                if (userInfoBean != null && userInfoBean.getResult() != null) {
                    mUserInfoBean = userInfoBean.getResult();
                    if (isAutoShowFlag) {
                        // performClick runs onClickOpenFlag, which now sees the user info just
                        // stored.
                        imOpenFlag.performClick();
                        isAutoShowFlag = false;
                    }
                } else {
                    showToast("flag获取失败");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Map view lifecycle calls are passed on only while the fragment is attached and the
        // activity is not finishing.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (bmapView != null) {
                bmapView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (bmapView != null) {
                bmapView.onPause();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after bmapView is checked, so that check sees the bound field.
        // onDestroy is skipped on the MapView while the activity is finishing; the same guard
        // applies in onResume and onPause.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (bmapView != null) {
                bmapView.onDestroy();
            }
        }
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the one-time register in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
