// Stand-in for the Baidu location SDK (com.baidu.location), which is not rebuilt here: receives a fix.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
