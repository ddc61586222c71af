/*
 * Response to the Wi-Fi account registration, adding the account name and password to the
 * BaseResponse status; unlike WifiInfo, it does not implement Serializable.
 */
package th.co.zaltefen.aisfibre.model;

public class RegisterWifiAccountResponse extends BaseResponse {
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
