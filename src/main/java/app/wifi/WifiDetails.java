/*
 * Reads the current Wi-Fi connection from WifiManager into an SSID and a dotted IP string. It
 * returns null when there is no connection info, no joined network (network id -1), or when any
 * step throws. The IP is assembled from WifiManager's integer address, and the SSID has its
 * surrounding quotes removed.
 */
package app.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.ByteOrder;

public class WifiDetails {

    public String ssid;
    public String ipAddress;
    public static WifiDetails fetchCurrent(Context context){

        WifiDetails ret = new WifiDetails();
        try {

            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if(wm.getConnectionInfo() == null){
                return null;
            }
            if(wm.getConnectionInfo().getNetworkId() == -1){
                return null;
            }
            int ip = wm.getConnectionInfo().getIpAddress();
            // convert to network byte order before building the address
            if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
                // On a little-endian device, an address read as 0x0501A8C0 becomes 0xC0A80105,
                // whose bytes C0 A8 01 05 give 192.168.1.5.
                ip = Integer.reverseBytes(ip);
            }
            byte[] ipByteArray = BigInteger.valueOf(ip).toByteArray();

            ret.ipAddress = InetAddress.getByAddress(ipByteArray).getHostAddress();
            ret.ssid = wm.getConnectionInfo().getSSID();

            // strip the surrounding quotes of the SSID
            if(!TextUtils.isEmpty(ret.ssid)){
                // Quotes are removed only when both ends carry one and the value is longer than
                // two characters, so "Home" becomes Home and an unquoted name is kept as is.
                if(ret.ssid.length() > 2 && ret.ssid.charAt(ret.ssid.length()-1) == '"' && ret.ssid.charAt(0) == '"'){
                    ret.ssid = ret.ssid.substring(1,ret.ssid.length()-1);
                }
            }

        } catch (Exception ex) {
            Log.e(WifiDetails.class.getSimpleName(), ex.getMessage());
            return null;
        }
        return ret;
    }

}
