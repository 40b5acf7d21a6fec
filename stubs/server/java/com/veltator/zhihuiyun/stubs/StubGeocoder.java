/*
 * Stand-in for the platform's geocoding service (android.location.Geocoder), which Robolectric doesn't
 * have: a Robolectric shadow that looks a place name up in geocode.json of the server stand-in's data
 * folder (the system property "zhihuiyun.server.data", default stubs/server/data), a table of place
 * names, as the app asks for them, to WGS-84 {latitude, longitude}. A name the table doesn't hold is
 * found nowhere, as on a phone whose geocoder finds nothing. Registered in robolectric.properties.
 */
package com.veltator.zhihuiyun.stubs;

import android.location.Address;
import android.location.Geocoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class StubGeocoder {

    /**
     * Always true here, whereas the platform's Geocoder.isPresent gives false on a device with no
     * geocoding backend.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        File table = new File(StubServer.dataFolder(), "geocode.json");
        JSONArray place = JSON.parseObject(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8))
                .getJSONArray(locationName);
        List<Address> found = new ArrayList<>();
        if (place != null && maxResults > 0) {
            Address address = new Address(Locale.CHINA);
            address.setFeatureName(locationName);
            address.setLatitude(place.getDoubleValue(0));
            address.setLongitude(place.getDoubleValue(1));
            found.add(address);
        }
        return found;
    }
}
