/*
 * Serializable pair of Wi-Fi account and password with the same fields as
 * RegisterWifiAccountResponse but no status block; both values stay null until set.
 */
package th.co.zaltefen.aisfibre.model;

import java.io.Serializable;

public class WifiInfo implements Serializable {
    private String WifiAccount;
    private String WifiPassword;

    public String getWifiAccount() {
        return WifiAccount;
    }

    public void setWifiAccount(String wifiAccount) {
        WifiAccount = wifiAccount;
    }

    public String getWifiPassword() {
        return WifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        WifiPassword = wifiPassword;
    }
}
