/*
 * Builds three route intents for the same point and name, then starts the first one that an
 * installed app can handle, and shows a toast when none can. Each app-specific intent is pinned to
 * its package, so resolveActivity succeeds for it only when that app is installed.
 */
package com.pelsaren.dfyc.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Opens route guidance to a point in an installed map app: Amap first, then Baidu Maps, then any
 * app that takes a geo: link. Coordinates are GCJ-02, as the server sends them.
 */
public class MapNavigationUtil {

    public static void openMapNavigation(Context context, double lat, double lng, String address) {
        // A null address becomes empty so that Uri.encode always receives a string.
        String name = address == null ? "" : address;
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + Uri.encode(context.getPackageName()) + "&dlat=" + lat + "&dlon=" + lng
                + "&dname=" + Uri.encode(name) + "&dev=0&t=0"));
        amap.setPackage("com.autonavi.minimap");
        Intent baidu = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lng + "|name:" + Uri.encode(name) + "&coord_type=gcj02&mode=driving"));
        baidu.setPackage("com.baidu.BaiduMap");
        // The geo link carries the coordinates twice: once as the point, and once in q with the
        // name in parentheses as its label.
        Intent geo = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q="
                + lat + "," + lng + "(" + Uri.encode(name) + ")"));

        for (Intent intent : new Intent[]{amap, baidu, geo}) {
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // Starting an activity from a non-Activity context requires NEW_TASK, or
                // startActivity throws.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
        }
        Toast.makeText(context, "未检测到地图应用，请先安装地图应用", Toast.LENGTH_SHORT).show();
    }
}
