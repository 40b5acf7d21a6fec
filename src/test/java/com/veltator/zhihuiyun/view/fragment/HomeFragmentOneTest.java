/*
 * Drives the map home tab inside a full MainActivity under Robolectric, against a stub HTTP
 * server, and checks several behaviours: site markers and their cards, choosing a city, the zoom
 * limits, a posted search result and the entries that differ by role. setUp starts the server,
 * grants coarse location and caches an "sg" login before each test. A test that needs another role
 * or a saved city must call login or saveCity before host(), because the SITES query and the city
 * label checked afterwards follow what was cached. Helpers read the map's Marker overlays, the
 * latest dialog and the city kept in preferences. assertCentredOn recomputes the expected centre
 * from the stub geocoder's table with MapUtils' own conversion.
 */
package com.veltator.zhihuiyun.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.veltator.zhihuiyun.R;
import com.veltator.zhihuiyun.bean.City;
import com.veltator.zhihuiyun.bean.GetTokenBean;
import com.veltator.zhihuiyun.bean.HomeSearchBean;
import com.veltator.zhihuiyun.stubs.AppHost;
import com.veltator.zhihuiyun.stubs.StubServer;
import com.veltator.zhihuiyun.user.UserInfoBean;
import com.veltator.zhihuiyun.user.UserInfoManger;
import com.veltator.zhihuiyun.util.MapUtils;
import com.veltator.zhihuiyun.util.PreferencesUtils;
import com.veltator.zhihuiyun.view.activity.Building3dVerticalActivity;
import com.veltator.zhihuiyun.view.activity.BuildingMsgAreaActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity;
import com.veltator.zhihuiyun.view.activity.EverydayReportActivity5;
import com.veltator.zhihuiyun.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The map home, as the main screen shows it to the roles that get it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentOneTest {

    /**
     * The sites path serves two uses: reading the query the fragment sent, and replacing the
     * server's answer before a later fetch.
     */
    private static final String SITES = "api/AreaInfo/ProjectOf";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppHost.startServer();
        // Granted before any activity is built, so the permission is already in place the first
        // time the home screen checks it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Every test starts as "sg". A test for another role calls login again, which overwrites
        // these cached values before host() runs.
        login("sg");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Caches the role's user and token, as a login does. */
    private void login(String role) {
        // The user ID, lock ID and token are all built from the role, so requests made by
        // different roles carry different values; for example, "jc" gives the token "token-jc".
        GetTokenBean token = new GetTokenBean();
        token.setResult(new GetTokenBean.ResultBean());
        token.getResult().setUserID(role);
        token.getResult().setLockId("lock-" + role);
        token.getResult().setDevId("dev-1");
        token.getResult().setToken("token-" + role);
        UserInfoManger.cacheParameter(app, token);
        UserInfoBean.ResultBean user = new UserInfoBean.ResultBean();
        user.setID(role);
        user.setName(role);
        UserInfoManger.cacheUserInfo(app, user);
    }

    /**
     * Stores the City as fastjson text under BAIDU_LOCATION. Tests that call it before host() then
     * see a SITES query built from cityCode and a city label built from area.
     */
    private void saveCity(String city, String cityCode, String area, String code) {
        City saved = new City();
        saved.setName(city);
        saved.setCityCode(cityCode);
        saved.setArea(area);
        saved.setCode(code);
        PreferencesUtils.putString(app, PreferencesUtils.BAIDU_LOCATION, JSON.toJSONString(saved));
    }

    private City savedCity() {
        return JSON.parseObject(PreferencesUtils.getString(app, PreferencesUtils.BAIDU_LOCATION), City.class);
    }

    /** The home tab of the main screen, once it has loaded the user's figures and the open cities. */
    private HomeFragmentOne host() {
        // setup() takes the activity through create, start and resume, and the home tab is then
        // looked up by its class name used as the fragment tag.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentOne fragment = (HomeFragmentOne) main.getSupportFragmentManager()
                .findFragmentByTag(HomeFragmentOne.class.getName());
        // Only the user-info request is asserted. The result of the all-areas wait is ignored, so
        // host() returns either way, with the city list loaded or not.
        assertTrue(AppHost.waitForRequest(server, "api/User/GetUserInfo"));
        AppHost.waitForRequest(server, "api/AreaInfo/AllAreas");
        return fragment;
    }

    private static List<Marker> markers(HomeFragmentOne fragment) {
        List<Marker> markers = new ArrayList<>();
        // Only Marker overlays are collected, so the counts asserted later, such as 5 or 6, count
        // markers and nothing else on the map.
        for (Overlay overlay : fragment.bmapView.getMap().getOverlays()) {
            if (overlay instanceof Marker) markers.add((Marker) overlay);
        }
        return markers;
    }

    private static Marker marker(HomeFragmentOne fragment, String name) {
        for (Marker m : markers(fragment)) {
            // Matches on the "name" extra in the marker's Bundle and returns the first hit. It
            // returns null when there is none, and assertNull relies on this to prove a marker was
            // removed.
            if (name.equals(m.getExtraInfo().getString("name"))) return m;
        }
        return null;
    }

    private static String dialogText(int id) {
        // Reads only the most recent dialog, so it must be called right after the action that
        // opened the card.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.getWindow().getDecorView().findViewById(id)).getText().toString();
    }

    /** Clicks the view and lets the main looper run, as a tap between others would. */
    private static void click(View view) {
        view.performClick();
        AppHost.run(0);
    }

    /** Waits until the map is centred on the place of the geocoder's table, converted as MapUtils converts it. */
    private static void assertCentredOn(HomeFragmentOne fragment, String place) throws Exception {
        // The place key maps to a two-element array that is passed as (latitude, longitude), since
        // bd[0] is later compared with the target's latitude.
        List<Double> wgs = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/geocode.json")), "UTF-8"))
                .getJSONArray(place).toJavaList(Double.class);
        // The conversion is static and reached through reflection, so the expected point uses the
        // same arithmetic that MapUtils applies.
        Method toBd09 = MapUtils.class.getDeclaredMethod("wgs84ToBd09", double.class, double.class);
        toBd09.setAccessible(true);
        double[] bd = (double[]) toBd09.invoke(null, wgs.get(0), wgs.get(1));
        BaiduMap map = fragment.bmapView.getMap();
        // The wait compares exact doubles and its result is ignored. The two assertEquals calls
        // below, with a delta of 0, then report the actual values if the map never arrived.
        AppHost.waitFor(() -> map.getMapStatus().target.latitude == bd[0] && map.getMapStatus().target.longitude == bd[1]);
        assertEquals(bd[0], map.getMapStatus().target.latitude, 0);
        assertEquals(bd[1], map.getMapStatus().target.longitude, 0);
    }

    /**
     * Counts every received request to the path. Comparing counts before and after an action
     * proves that the action made no new fetch.
     */
    private int count(String path) {
        int n = 0;
        for (StubServer.Received r : server.received()) if (r.path.equals(path)) n++;
        return n;
    }

    @Test
    public void theSavedCitysSitesAreMarkersWhoseCardsOpenAndAnotherCityReloadsThem() throws Exception {
        // The city code 330100 drives the sites query, while the label shows the area 西湖区 rather
        // than the city name.
        saveCity("杭州市", "330100", "西湖区", "330106");
        HomeFragmentOne fragment = host();
        assertCentredOn(fragment, "杭州市西湖区");
        assertEquals("code=330100", server.last(SITES).query);
        assertEquals("西湖区", fragment.tvCity.getText().toString());
        // The stub's default sites answer yields five markers.
        assertEquals(5, markers(fragment).size());
        // the user's figures open by themselves once
        PopupWindow flag = shadowOf(app).getLatestPopupWindow();
        assertEquals("12个", ((TextView) flag.getContentView().findViewById(R.id.tv_text_one)).getText().toString());

        // an open site: its card with the 3D view
        BaiduMap map = fragment.bmapView.getMap();
        // run(100) after the marker click gives the card dialog time to show before its texts are
        // read.
        map.performMarkerClick(marker(fragment, "之江文化中心一期"));
        AppHost.run(100);
        assertEquals("之江文化中心一期", dialogText(R.id.tv_name));
        assertEquals("杭州市西湖区之江路88号", dialogText(R.id.tv_location_two));
        // The card's 3D entry opens the vertical 3D screen and passes the site name in
        // project_name1.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_3d_photo));
        Intent building = AppHost.nextStarted();
        assertEquals(Building3dVerticalActivity.class.getName(), building.getComponent().getClassName());
        assertEquals("之江文化中心一期", building.getStringExtra("project_name1"));

        // a site not yet open: its own card, with its name
        map.performMarkerClick(marker(fragment, "钱江新城地下车库"));
        assertEquals("钱江新城地下车库", dialogText(R.id.tv_name));
        // A site that is not yet open gets a card layout without the 3D view, so the lookup
        // returns null.
        assertNull(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_3d_photo));

        // another city from the pop-up: its sites replace the markers, and it is kept for next time
        server.put(SITES, "{\"StatusCode\":200,\"Message\":\"成功\",\"Result\":[{\"Name\":\"鄞州中心区地块\",\"Address\":\"宁波市鄞州区\",\"Lat\":29.82,\"Lng\":121.55,\"Status\":2}]}");
        click(fragment.tvCity);
        View choice = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView cities = choice.findViewById(R.id.lv_city);
        ListView areas = choice.findViewById(R.id.lv_area);
        // City position 1 followed by area position 0 selects Ningbo as a whole: the query becomes
        // code=330200, and both the label and the saved area read 宁波市.
        cities.performItemClick(null, 1, 1);
        areas.performItemClick(null, 0, 0);
        assertTrue(AppHost.waitFor(() -> "code=330200".equals(server.last(SITES).query)));
        AppHost.run(300);
        assertEquals("宁波市", fragment.tvCity.getText().toString());
        assertNotNull(marker(fragment, "鄞州中心区地块"));
        assertNull(marker(fragment, "之江文化中心一期"));
        assertEquals("宁波市", savedCity().getArea());
        assertCentredOn(fragment, "宁波市");

        // an area of the same city moves the map there without fetching the city again
        int fetched = count(SITES);
        click(fragment.tvCity);
        choice = shadowOf(app).getLatestPopupWindow().getContentView();
        ((ListView) choice.findViewById(R.id.lv_area)).performItemClick(null, 2, 2);
        AppHost.run(300);
        assertEquals("鄞州区", fragment.tvCity.getText().toString());
        assertEquals(fetched, count(SITES));
        assertEquals("330212", savedCity().getCode());
        assertEquals("330200", savedCity().getCityCode());
        assertCentredOn(fragment, "宁波市鄞州区");
    }

    @Test
    public void aPlaceTheGeocoderDoesNotFindLeavesTheMapWhereItWas() {
        saveCity("温州市", "330300", "鹿城区", "330302");
        HomeFragmentOne fragment = host();
        // 温州市 has no entry in the geocoder table. run(500) leaves time for any move to happen
        // before the centre is checked.
        AppHost.run(500);
        // A fresh MapView gives the default centre, which serves as the baseline the home map must
        // still hold.
        LatLng start = new MapView(app).getMap().getMapStatus().target;
        assertEquals(start.latitude, fragment.bmapView.getMap().getMapStatus().target.latitude, 0);
        assertEquals(start.longitude, fragment.bmapView.getMap().getMapStatus().target.longitude, 0);
    }

    @Test
    public void withNoSavedCityTheLocatedCityShowsAndTheFirstChoiceSetsTheCity() {
        HomeFragmentOne fragment = host();
        assertEquals("杭州市", fragment.tvCity.getText().toString());
        // With nothing saved, no sites request is sent until a city is chosen.
        assertNull(server.last(SITES));
        GridView grid = null;
        // the geocoded city's loading dialog may come and go after the choice
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.gv_city) != null) grid = dialog.findViewById(R.id.gv_city);
        }
        // Two open cities. Position 1 is Ningbo, so the query that follows is code=330200.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertTrue(AppHost.waitForRequest(server, SITES));
        assertEquals("code=330200", server.last(SITES).query);
        assertEquals("宁波市", fragment.tvCity.getText().toString());
        assertEquals("宁波市", savedCity().getName());
        assertEquals(5, markers(fragment).size());
    }

    @Test
    public void zoomStopsAtItsLimitsWithItsMessage() {
        saveCity("杭州市", "330100", "西湖区", "330106");
        HomeFragmentOne fragment = host();
        // Fifteen clicks are more than the range needs. The floor is zoom 10 with a scale of 20公里,
        // and the ceiling is 21 with 5米; the button for the limit reached is disabled.
        for (int i = 0; i < 15; i++) click(fragment.imMapReduce);
        assertEquals("已经缩至最小", ShadowToast.getTextOfLatestToast());
        assertEquals(10f, fragment.bmapView.getMap().getMapStatus().zoom, 0f);
        assertFalse(fragment.imMapReduce.isEnabled());
        assertEquals("20公里", fragment.tvKm.getText().toString());
        for (int i = 0; i < 15; i++) click(fragment.imMapAdd);
        assertEquals("已经放至最大", ShadowToast.getTextOfLatestToast());
        assertEquals(21f, fragment.bmapView.getMap().getMapStatus().zoom, 0f);
        // Leaving the floor re-enables the reduce button.
        assertTrue(fragment.imMapReduce.isEnabled());
        assertFalse(fragment.imMapAdd.isEnabled());
        assertEquals("5米", fragment.tvKm.getText().toString());
    }

    @Test
    public void aSearchResultIsMarkedAndTheEntriesOpenTheirScreens() {
        saveCity("杭州市", "330100", "西湖区", "330106");
        HomeFragmentOne fragment = host();
        HomeSearchBean.ResultBean found = new HomeSearchBean.ResultBean();
        found.setName("城北体育公园");
        found.setProjectName("城北体育公园工程");
        found.setLat(30.33);
        found.setLng(120.15);
        found.setStatus(2);
        // Posted on the default bus and checked right after, so the marker must be added during
        // the post on this thread.
        EventBus.getDefault().post(found);
        assertNotNull(marker(fragment, "城北体育公园"));
        // Six markers: the stub's five sites plus the one posted.
        assertEquals(6, markers(fragment).size());

        click(fragment.tvSimplePost);
        assertEquals(EverydayReportActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
        // The area flag passes the current area name, 西湖区, as AREA_NAME.
        click(fragment.imDownFlag);
        Intent area = AppHost.nextStarted();
        assertEquals(BuildingMsgAreaActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("西湖区", area.getStringExtra(BuildingMsgAreaActivity.AREA_NAME));
        click(fragment.tvSelect);
        assertEquals("com.veltator.zhihuiyun.view.activity.SearchHomeActivity", AppHost.nextStarted().getComponent().getClassName());
        // Camera permission is granted just before the scan entry, so the tap goes on to start the
        // capture screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(fragment.tvScan);
        // Read through the fragment's own activity rather than AppHost.nextStarted.
        assertEquals("com.veltator.zhihuiyun.zxing.android.CaptureActivity", shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInspectorRoleGetsItsOwnReportAndNoAreaFlag() {
        // Replaces the "sg" cache from setUp before the activity is built.
        login("jc");
        saveCity("杭州市", "330100", "西湖区", "330106");
        HomeFragmentOne fragment = host();
        assertEquals(View.GONE, fragment.imDownFlag.getVisibility());
        click(fragment.tvSimplePost);
        assertEquals(EverydayReportActivity5.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
