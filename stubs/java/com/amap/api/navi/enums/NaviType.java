// Stand-in for the AMap SDK (com.amap.api): its jars need Android native libraries and AMap's servers,
// neither of which runs here. Only the members the app calls, written from its calls.
// The kinds of navigation AMapNavi.startNavi takes: GPS follows the device's GPS fixes.
package com.amap.api.navi.enums;

public class NaviType {

    public static final int GPS = 1;

    private NaviType() {
    }
}
